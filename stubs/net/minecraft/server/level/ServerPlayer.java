// Stand-in for Minecraft 1.20.1 (not the real game): a player on the server
package net.minecraft.server.level;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    private boolean spectator;
    /** The boss bars this player's client is shown (the packets are not rebuilt). */
    final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
    }

    public Set<ServerBossEvent> getBossBars() {
        return Collections.unmodifiableSet(bossBars);
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    /** Host hook: spectator game mode on or off. */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    /** Host entry: use the item in the hand (right-click in the air). An item on cooldown does nothing. */
    public InteractionResult useItem(InteractionHand hand) {
        // No RightClickItem event or spectator check here, unlike Minecraft with Forge.
        ItemStack stack = m_21120_(hand);
        if (stack.isEmpty() || m_36335_().isOnCooldown(stack.getItem())) {
            return InteractionResult.PASS;
        }
        InteractionResultHolder<ItemStack> result = stack.getItem().m_7203_(m_9236_(), this, hand);
        if (result.getObject() != stack || stack.isEmpty()) {
            m_21008_(hand, result.getObject().isEmpty() ? ItemStack.f_41583_ : result.getObject());
        }
        return result.getResult();
    }

    /**
     * Host entry: use the hand on a face of a block. PlayerInteractEvent.RightClickBlock is posted
     * first on the game bus; if a listener cancels it, its cancellation result is returned.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult() != null ? event.getCancellationResult() : InteractionResult.PASS;
        }
        // Unlike Minecraft, the block's own use is never tried before the item.
        ItemStack stack = m_21120_(hand);
        if (stack.isEmpty() || m_36335_().isOnCooldown(stack.getItem())) {
            return InteractionResult.PASS;
        }
        InteractionResult result = stack.getItem().m_6225_(new UseOnContext(this, hand, pos, face));
        if (stack.isEmpty()) {
            m_21008_(hand, ItemStack.f_41583_);
        }
        return result;
    }

    /**
     * Host entry: a melee hit. The target is hurt by the player's attack damage plus the weapon's;
     * if the hit lands, the weapon's hurtEnemy runs.
     */
    public boolean attack(Entity target) {
        ItemStack weapon = m_21120_(InteractionHand.MAIN_HAND);
        // Unlike Minecraft, no cooldown scaling, critical hits or enchantment bonus apply.
        float damage = (float) getAttributeValue(Attributes.f_22281_) + (weapon.isEmpty() ? 0.0F : weapon.getItem().getAttackDamage());
        m_6674_(InteractionHand.MAIN_HAND);
        if (!target.m_6469_(m_269291_().playerAttack(this), damage)) {
            return false;
        }
        if (!weapon.isEmpty() && target instanceof LivingEntity living) {
            weapon.getItem().m_7579_(weapon, living, this);
            if (weapon.isEmpty()) {
                m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
        }
        return true;
    }
}
