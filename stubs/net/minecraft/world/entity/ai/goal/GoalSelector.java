// Stand-in for Minecraft 1.20.1 (not the real game): keeps a mob's goals by priority and runs them each tick
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    /** Lower priority number = more important. Goals of equal priority keep their adding order. */
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        // Sorted by priority here; the game keeps adding order.
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    public List<WrappedGoal> getRunningGoals() {
        List<WrappedGoal> running = new ArrayList<>();
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.isRunning()) {
                running.add(wrapped);
            }
        }
        return running;
    }

    /**
     * Stops running goals that may not continue, starts usable goals whose flags are free or held
     * only by interruptable goals of a lower priority, then ticks the running ones.
     */
    public void tick() {
        // No disabled flags here, unlike the game, which stops and holds back their goals.
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.isRunning() && !wrapped.getGoal().m_8045_()) {
                wrapped.stop();
            }
        }
        lockedFlags.entrySet().removeIf(entry -> !entry.getValue().isRunning());

        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.isRunning() || !flagsAvailableFor(wrapped) || !wrapped.getGoal().m_8036_()) {
                continue;
            }
            for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
                WrappedGoal holder = lockedFlags.get(flag);
                if (holder != null) {
                    holder.stop();
                }
                lockedFlags.put(flag, wrapped);
            }
            wrapped.start();
        }

        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.isRunning()) {
                wrapped.getGoal().m_8037_();
            }
        }
    }

    private boolean flagsAvailableFor(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(wrapped)) {
                return false;
            }
        }
        return true;
    }
}
