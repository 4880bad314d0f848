// Stand-in for Forge 47 (not the real Forge): a spawn egg whose entity type is looked up when used
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    /** The type this egg spawns (read through the supplier, so it may be registered after the egg). */
    public EntityType<? extends Mob> getType() {
        return type.get();
    }

    /**
     * Used on a block: the mob is created, placed in the clicked block if it has no collision shape
     * (else in front of the clicked face), finalized and added; one egg is used up.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }
        // Unlike Minecraft's egg, this never sets the type of a clicked spawner block.
        BlockPos clicked = context.getClickedPos();
        BlockPos pos = level.m_8055_(clicked).m_60812_(level, clicked).m_83281_()
                ? clicked : clicked.m_121945_(context.getClickedFace());
        if (getType().spawn(level, pos, MobSpawnType.SPAWN_EGG) != null) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.CONSUME;
    }
}
