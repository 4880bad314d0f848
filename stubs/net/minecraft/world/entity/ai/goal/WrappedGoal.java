// Stand-in for Minecraft 1.20.1 (not the real game): a goal with its priority and running state
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal getGoal() {
        return goal;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRunning() {
        return running;
    }

    /** May this running goal give its flags to the other one? */
    public boolean canBeReplacedBy(WrappedGoal other) {
        return goal.isInterruptable() && other.getPriority() < priority;
    }

    public void start() {
        if (!running) {
            running = true;
            goal.m_8056_();
        }
    }

    public void stop() {
        if (running) {
            running = false;
            goal.m_8041_();
        }
    }
}
