/*
 * Spawns a Frost Archer the way a player would, by using its spawn egg on a placed floor block,
 * then ticks the world and counts the arrows the archer owns to check target choice, aim, arrow
 * settings, the effect a hit applies, the shot interval and the range limit. archer finds the
 * single new archer above the floor; tickUntilArrows wraps TestWorld's tickUntil with an
 * arrow-count condition and returns -1 when the limit runs out. Ticks spent in one call carry over
 * into the next, which the interval check depends on.
 */
package com.jaltafen.entity;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J13: a Frost Archer hatched from its egg (its spawn finalized), ticked near players, shoots slowing arrows at its target. */
@ExtendWith(TestWorld.class)
class FrostArcherTest {
    @Test
    void aSpawnedArcherHoldsABowAndShootsOneSlowingArrowAtItsTargetEachInterval() {
        // The near player is about 10.8 blocks away, the other 16.5, so the archer must choose the
        // near one.
        ServerPlayer near = addPlayer(10.5, 0, 4.5);
        addPlayer(-16.5, 0, 0.5);
        FrostArcherEntity archer = archer(near, 0, 0);
        assertTrue(archer.getItemBySlot(EquipmentSlot.MAINHAND).m_150930_(Items.f_42411_));

        // Up to 100 ticks for the first arrow.
        int ticks = tickUntilArrows(archer, 1, 100);
        assertTrue(ticks > 0);
        assertSame(near, archer.m_5448_());
        Arrow arrow = arrows(archer).get(0);
        assertSame(archer, arrow.getOwner());
        assertEquals(3.0, arrow.getBaseDamage());
        assertEquals(AbstractArrow.Pickup.DISALLOWED, arrow.f_36705_);
        double dx = near.m_20185_() - archer.m_20185_();
        double dz = near.m_20189_() - archer.m_20189_();
        // Expected aim: the horizontal offset, the target's m_20227_(1 / 3.0) height minus the
        // arrow's, plus 0.2 per block of horizontal distance; at about 10.8 blocks that adds about
        // 2.15.
        double dy = near.m_20227_(1 / 3.0) - arrow.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2;
        Vec3 aim = new Vec3(dx, dy, dz).m_82541_();
        Vec3 shot = arrow.m_20184_();
        // The arrow's speed must be 1.6 within 0.15.
        assertEquals(1.6, Math.sqrt(shot.m_82556_()), 0.15);
        // The two unit directions must be less than 0.1 apart (squared distance under 0.01).
        assertTrue(shot.m_82541_().m_82546_(aim).m_82556_() < 0.01, "aimed at the target: " + shot);
        // Calls the hit effect directly, so no collision is needed, then expects
        // MobEffects.f_19597_ on the target with the arguments 1 and 100.
        arrow.doPostHurtEffects(near);
        assertEffect(near, MobEffects.f_19597_, 1, 100);

        // No second arrow in the 29 ticks after the first is seen, then it comes on the very next
        // tick: the shots are 30 ticks apart.
        assertEquals(-1, tickUntilArrows(archer, 2, 29));
        assertEquals(1, tickUntilArrows(archer, 2, 1));
    }

    @Test
    void noArrowAtATargetBeyond18Blocks() {
        // The target stands 19.5 blocks away along x; set as the target explicitly, so only
        // distance decides whether the archer shoots.
        ServerPlayer far = addPlayer(519.5, 0, 0.5);
        FrostArcherEntity archer = archer(far, 500, 0);
        archer.m_6710_(far);
        assertEquals(-1, tickUntilArrows(archer, 1, 100));
        // Moved to 17.5 blocks, inside the 18-block limit, the archer shoots within 100 ticks.
        far.setPos(517.5, 0, 0.5);
        assertTrue(tickUntilArrows(archer, 1, 100) > 0);
    }

    /** The player uses a Frost Archer spawn egg on the top of a floor block at (x, -1, z). */
    private FrostArcherEntity archer(ServerPlayer player, int x, int z) {
        BlockPos floor = new BlockPos(x, -1, z);
        set(floor, Blocks.f_50069_);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FROST_ARCHER_SPAWN_EGG.get()));
        player.useItemOn(InteractionHand.MAIN_HAND, floor, Direction.UP);
        List<FrostArcherEntity> found = level.m_6443_(FrostArcherEntity.class, new AABB(floor.m_7494_()), a -> true);
        // Exactly one archer must appear in the block above the floor.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private List<Arrow> arrows(FrostArcherEntity archer) {
        // Only arrows owned by this archer count, so arrows from other archers are ignored.
        return level.m_6443_(Arrow.class, archer.m_20191_().m_82400_(2), a -> a.getOwner() == archer);
    }

    /** Ticks until the archer has shot `count` arrows (at most max ticks); returns the ticks taken, or -1. */
    private int tickUntilArrows(FrostArcherEntity archer, int count, int max) {
        return tickUntil(() -> arrows(archer).size() >= count, max);
    }
}
