/*
 * Gives a player one of the mod's items and drives it as a player would. The wand, berries and
 * armour are used with useItem, the blade, spear and sword with attack, and berry planting with
 * useItemOn, with server ticks for cooldowns and eating. Each test works at its own x, from 0 to
 * 7000. The remaining checks read item properties directly: durability, repair items, stack sizes,
 * rarity, glint, tooltips, and whether each translation key formed from the registries appears in
 * en_us.json.
 */
package com.jaltafen.item;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModCreativeTabs;
import com.jaltafen.registry.ModEntities;
import com.jaltafen.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J20 to J25: a player uses, swings, eats and places the mod's items on the stand-in server. */
@ExtendWith(TestWorld.class)
class ItemJobsTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /** Each test leaves an empty level, so no player lives on into another test's ticks. */
    @AfterEach
    void clear() {
        clearEntities();
    }

    /**
     * Players stand at y 64; a null held item becomes the empty stack f_41583_.
     */
    private static ServerPlayer player(double x, double z, Item held) {
        ServerPlayer player = addPlayer(x, 64, z);
        player.m_21008_(HAND, held == null ? ItemStack.f_41583_ : new ItemStack(held));
        return player;
    }

    private static LivingEntity mob(EntityType<? extends LivingEntity> type, double x, double z) {
        return addEntity(type, x, 64, z);
    }

    /**
     * An anonymous TooltipFlag with only its default methods is enough to ask for the tooltip
     * lines.
     */
    private static List<Component> tooltip(Item item) {
        return new ItemStack(item).getTooltipLines(level, new TooltipFlag() { });
    }

    @Test
    void j20WandSlowsAndRevealsEveryoneNearbyButTheUserAndSporelings() {
        // Measured from the user at (0, 0): friend 3, penguin 2, ox about 4.24, sporeling about
        // 1.41, stag 9. The wand therefore reaches past 4.24 but not 9, and skips the sporeling
        // even at 1.41.
        ServerPlayer user = player(0, 0, ModItems.AURORA_WAND.get());
        ServerPlayer friend = player(0, -3, null);
        LivingEntity penguin = mob(ModEntities.FROST_PENGUIN.get(), 2, 0);
        LivingEntity ox = mob(ModEntities.MUSK_OX.get(), -3, 3);
        LivingEntity sporeling = mob(ModEntities.AURORA_SPORELING.get(), 1, 1);
        LivingEntity farStag = mob(ModEntities.FROST_STAG.get(), 9, 0);

        assertEquals(InteractionResult.CONSUME, user.useItem(HAND));

        for (LivingEntity hit : List.of(friend, penguin, ox)) {
            assertEffect(hit, MobEffects.f_19597_, 1, 100);
            assertEffect(hit, MobEffects.f_19619_, 0, 160);
        }
        for (LivingEntity spared : List.of(user, sporeling, farStag)) {
            assertTrue(spared.getActiveEffects().isEmpty(), spared.toString());
        }
        // One use costs 1 of the wand's 64 durability and starts its cooldown.
        ItemStack wand = user.m_21120_(HAND);
        assertEquals(1, wand.getDamageValue());
        assertEquals(64, wand.getMaxDamage());
        assertTrue(user.m_36335_().isOnCooldown(ModItems.AURORA_WAND.get()));
        assertTrue(wand.hasFoil());
        // The tooltip is exactly one translatable line, with the key
        // item.jaltafen.aurora_wand.tooltip.
        assertEquals(List.of(Component.m_237115_("item.jaltafen.aurora_wand.tooltip")), tooltip(wand.getItem()));
    }

    @Test
    void wandWaitsOutItsCooldownAndBreaksOnItsLastUse() {
        ServerPlayer user = player(1000, 0, ModItems.AURORA_WAND.get());
        ItemStack wand = user.m_21120_(HAND);
        user.useItem(HAND);
        // The cooldown lasts 160 ticks. A second use returns PASS at once and again after 159
        // ticks, costing nothing, and succeeds on tick 160.
        assertEquals(InteractionResult.PASS, user.useItem(HAND));
        tick(159);
        assertEquals(InteractionResult.PASS, user.useItem(HAND));
        assertEquals(1, wand.getDamageValue());
        tick(1);
        assertEquals(InteractionResult.CONSUME, user.useItem(HAND));
        assertEquals(2, wand.getDamageValue());

        // At 62 damage, the next use brings it to 63 with the same stack still in hand. The use
        // after that reaches 64, the maximum, and the hand empties.
        wand.setDamageValue(62);
        tick(160);
        user.useItem(HAND);
        assertSame(wand, user.m_21120_(HAND));
        tick(160);
        user.useItem(HAND);
        assertTrue(user.m_21120_(HAND).isEmpty());
    }

    @Test
    void j21GiantBladeSlowsFreezesAndKnocksBackThenWearsLikeASword() {
        // The wolf is 2 away along +z, the way the user faces at yaw 0. The bystander, one block
        // to the side, shows that the blade hits only one entity.
        ServerPlayer user = player(2000, 0, ModItems.GIANT_BLADE.get());
        LivingEntity wolf = mob(ModEntities.BLIZZARD_WOLF.get(), 2000, 2);
        LivingEntity bystander = mob(ModEntities.BLIZZARD_WOLF.get(), 2001, 2);

        assertTrue(user.attack(wolf));

        // 28 health minus the blade's 12. The hit also gives f_19597_ at amplifier 1 for 80, an
        // m_146888_ reading of 200 (140 + 60), and a push of 0.7 along +z with none along x.
        assertEquals(28.0F - 12.0F, wolf.m_21223_());
        assertEffect(wolf, MobEffects.f_19597_, 1, 80);
        assertEquals(140 + 60, wolf.m_146888_());
        assertEquals(0.7D, wolf.m_20184_().f_82481_, 1e-6);
        assertEquals(0.0D, wolf.m_20184_().f_82479_, 1e-6);
        // One swing costs 1 of 3500 durability.
        assertEquals(1, user.m_21120_(HAND).getDamageValue());
        assertEquals(3500, user.m_21120_(HAND).getMaxDamage());
        assertTrue(bystander.getActiveEffects().isEmpty());
        assertEquals(28.0F, bystander.m_21223_());
        assertTrue(user.m_21120_(HAND).hasFoil());
        // The first tooltip line's text is its own key, and it is coloured AQUA.
        MutableComponent line = (MutableComponent) tooltip(ModItems.GIANT_BLADE.get()).get(0);
        assertEquals("item.jaltafen.giant_blade.tooltip", line.getString());
        assertEquals(List.of(ChatFormatting.AQUA), line.getFormatting());
    }

    @Test
    void bladeKnocksBackAlongTheFacingAndNeverThawsATarget() {
        ServerPlayer user = player(3000, 0, ModItems.GIANT_BLADE.get());
        // yaw 90 faces -x (the J21 test hits at yaw 0, along +z)
        user.setYRot(90.0F);
        LivingEntity wolf = mob(ModEntities.BLIZZARD_WOLF.get(), 3000, 0);
        user.attack(wolf);
        assertEquals(-0.7, wolf.m_20184_().f_82479_, 1e-6);
        assertEquals(0.0, wolf.m_20184_().f_82481_, 1e-6);
        LivingEntity frozen = mob(ModEntities.BLIZZARD_WOLF.get(), 3000, 0);
        // This wolf starts at 300, above the 200 a blade hit gives, and must keep 300.
        frozen.m_146917_(300);
        user.attack(frozen);
        assertEquals(300, frozen.m_146888_());
    }

    @Test
    void j22SculkSpearHitsOnItsTierAndIsAnEpicGlintingSingleItem() {
        ServerPlayer user = player(4000, 0, ModItems.SCULK_SPEAR.get());
        LivingEntity wolf = mob(ModEntities.BLIZZARD_WOLF.get(), 4000, 2);

        assertTrue(user.attack(wolf));

        // 28 minus (1 + 6 + 4) leaves 17.
        assertEquals(28.0F - (1 + 6 + 4), wolf.m_21223_());
        ItemStack spear = user.m_21120_(HAND);
        assertEquals(1, spear.getDamageValue());
        assertEquals(3000, spear.getMaxDamage());
        Item item = spear.getItem();
        assertEquals(1, item.getMaxStackSize());
        assertEquals(Rarity.EPIC, item.getRarity());
        assertTrue(item.isFireResistant());
        assertTrue(spear.hasFoil());
        // The attack speed is read through a cast, so the registered item must be a
        // SculkSpearItem.
        assertEquals(-2.2F, ((SculkSpearItem) item).getAttackSpeed());
    }

    @Test
    void j23FrostiteArmourIsWornByUseAndTheSwordHitsOnTheFrostiteTier() {
        ServerPlayer user = player(5000, 0, null);
        Map<Item, EquipmentSlot> set = Map.of(ModItems.FROSTITE_BOOTS.get(), EquipmentSlot.FEET,
                ModItems.FROSTITE_LEGGINGS.get(), EquipmentSlot.LEGS,
                ModItems.FROSTITE_CHESTPLATE.get(), EquipmentSlot.CHEST, ModItems.FROSTITE_HELMET.get(), EquipmentSlot.HEAD);
        // Map.of has no set iteration order, but each piece is equipped from the hand on its own,
        // so the order does not matter.
        for (Map.Entry<Item, EquipmentSlot> piece : set.entrySet()) {
            user.m_21008_(HAND, new ItemStack(piece.getKey()));
            user.useItem(HAND);
            assertSame(piece.getKey(), user.getItemBySlot(piece.getValue()).getItem());
            assertTrue(user.m_21120_(HAND).isEmpty());
        }
        // Boots 3, leggings 6, chestplate 8 and helmet 3 add up to 20.
        assertEquals(3 + 6 + 8 + 3, user.getArmorValue());

        user.m_21008_(HAND, new ItemStack(ModItems.FROSTITE_SWORD.get()));
        LivingEntity wolf = mob(ModEntities.BLIZZARD_WOLF.get(), 5000, 2);
        assertTrue(user.attack(wolf));
        // 28 minus (1 + 3 + 3.5) leaves 20.5, and one point of the sword's 1800 durability is
        // used.
        assertEquals(28.0F - (1 + 3 + 3.5F), wolf.m_21223_());
        assertEquals(1800 - 1, user.m_21120_(HAND).getMaxDamage() - user.m_21120_(HAND).getDamageValue());
    }

    @Test
    void armourDefenceDurabilityAndRepairPerSlotAndToolTiers() {
        // Maps each armour piece to its expected defence and maximum durability.
        Map<Item, int[]> pieces = Map.of(ModItems.FROSTITE_BOOTS.get(), new int[] {3, 455},
                ModItems.FROSTITE_LEGGINGS.get(), new int[] {6, 525}, ModItems.FROSTITE_CHESTPLATE.get(), new int[] {8, 560},
                ModItems.FROSTITE_HELMET.get(), new int[] {3, 385});
        ItemStack frostite = new ItemStack(ModItems.FROSTITE.get());
        ItemStack core = new ItemStack(ModItems.SCULK_CORE.get());
        for (Map.Entry<Item, int[]> e : pieces.entrySet()) {
            ArmorItem piece = (ArmorItem) e.getKey();
            assertEquals(e.getValue()[0], piece.getDefense(), piece.getType().toString());
            assertEquals(e.getValue()[1], piece.getMaxDamage(), piece.getType().toString());
            assertTrue(piece.isValidRepairItem(new ItemStack(piece), frostite));
            assertFalse(piece.isValidRepairItem(new ItemStack(piece), core));
        }
        for (Item tool : List.of(ModItems.FROSTITE_SWORD.get(), ModItems.FROSTITE_PICKAXE.get(), ModItems.FROSTITE_AXE.get(),
                ModItems.FROSTITE_SHOVEL.get(), ModItems.FROSTITE_HOE.get())) {
            assertEquals(1800, tool.getMaxDamage(), tool.toString());
            assertTrue(tool.isValidRepairItem(new ItemStack(tool), frostite));
        }
        // The spear is repaired only with SCULK_CORE, not frostite, and the blade with
        // ICE_GIANT_HEART.
        assertTrue(ModItems.SCULK_SPEAR.get().isValidRepairItem(ItemStack.f_41583_, core));
        assertFalse(ModItems.SCULK_SPEAR.get().isValidRepairItem(ItemStack.f_41583_, frostite));
        assertTrue(ModItems.GIANT_BLADE.get().isValidRepairItem(ItemStack.f_41583_, new ItemStack(ModItems.ICE_GIANT_HEART.get())));
    }

    @Test
    void j24FrostBerryIsEatenInSixteenTicksAndPlantsItsBushOnColdGround() {
        ServerPlayer eater = player(6000, 0, null);
        // A stack of 5 at food level 10, so the eater is hungry and the count can be followed.
        eater.m_21008_(HAND, new ItemStack(ModItems.FROST_BERRY.get(), 5));
        eater.setFoodLevel(10);

        assertEquals(InteractionResult.CONSUME, eater.useItem(HAND));
        // Eating takes 16 ticks: after 15 the food level is still 10, and after the 16th it is 13
        // with one berry gone.
        tick(15);
        assertEquals(10, eater.getFoodLevel());
        tick(1);
        assertEquals(13, eater.getFoodLevel());
        assertEquals(4, eater.m_21120_(HAND).getCount());

        BlockPos ground = new BlockPos(6000, 63, 0);
        set(ground, ModBlocks.PERMAFROST.get());
        // Used on the top face of PERMAFROST, a berry plants FROST_BERRY_BUSH above it and is
        // spent. On stone the use fails, the space above stays empty and the count stays at 3.
        assertEquals(InteractionResult.CONSUME, eater.useItemOn(HAND, ground, Direction.UP));
        assertSame(ModBlocks.FROST_BERRY_BUSH.get(), level.m_8055_(ground.m_7494_()).getBlock());
        assertEquals(3, eater.m_21120_(HAND).getCount());

        BlockPos stone = new BlockPos(6002, 63, 0);
        set(stone, Blocks.f_50069_);
        assertEquals(InteractionResult.FAIL, eater.useItemOn(HAND, stone, Direction.UP));
        assertTrue(level.m_8055_(stone.m_7494_()).m_60795_());
        assertEquals(3, eater.m_21120_(HAND).getCount());
    }

    @Test
    void berryRegeneratesFourTimesInTenAndOnlyAHungryPlayerEats() {
        int regenerated = 0;
        // Runs 500 fresh eaters at food 0. Regeneration at amplifier 0 for 60 ticks must appear
        // for between 160 and 240 of them, around 40% of 500, or 200.
        for (int i = 0; i < 500; i++) {
            ServerPlayer eater = player(7000, 0, ModItems.FROST_BERRY.get());
            eater.setFoodLevel(0);
            eater.useItem(HAND);
            tick(16);
            if (eater.hasEffect(MobEffects.f_19605_)) {
                assertEffect(eater, MobEffects.f_19605_, 0, 60);
                regenerated++;
            }
            // Each eater is discarded before the next one is added at the same spot.
            eater.discard();
        }
        assertTrue(regenerated > 160 && regenerated < 240, "regenerated " + regenerated + " of 500");

        // A new player is not hungry, so the use fails, and even after 16 ticks the berry is still
        // there.
        ServerPlayer full = player(7000, 0, ModItems.FROST_BERRY.get());
        assertEquals(InteractionResult.FAIL, full.useItem(HAND));
        tick(16);
        assertEquals(1, full.m_21120_(HAND).getCount());
    }

    @Test
    void j25SculkCoreAndIceGiantHeartAlwaysGlint() {
        // The sculk core and the heart glint on a plain stack; frostite does not.
        assertTrue(new ItemStack(ModItems.SCULK_CORE.get()).hasFoil());
        assertTrue(new ItemStack(ModItems.ICE_GIANT_HEART.get()).hasFoil());
        assertFalse(new ItemStack(ModItems.FROSTITE.get()).hasFoil());
        assertEquals(16, ModItems.ICE_GIANT_HEART.get().getMaxStackSize());
    }

    @Test
    void everyKeyTheCodeNamesIsInTheLanguageFile() throws IOException {
        Set<String> keys = new HashSet<>();
        // Takes every quoted string that is followed by a colon in en_us.json as a key. This is a
        // pattern match rather than a JSON parse.
        try (InputStream in = ItemJobsTest.class.getResourceAsStream("/assets/jaltafen/lang/en_us.json")) {
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) keys.add(m.group(1));
        }
        // The test expects getString on these components to return the raw key, so the creative
        // tab's name and each tooltip line must be keys in the file.
        assertTrue(keys.contains(ModCreativeTabs.MAIN.get().getDisplayName().getString()));
        for (Item item : List.of(ModItems.AURORA_WAND.get(), ModItems.GIANT_BLADE.get())) {
            for (Component line : tooltip(item)) assertTrue(keys.contains(line.getString()), line.getString());
        }
        for (String kind : List.of("block", "item", "entity_type")) {
            // For the block, item and entity_type registries, each entry's key is built from the
            // kind and the id's path. An entity type with path x gives entity.jaltafen.x, and a
            // plain BlockItem uses block. in place of item.
            ForgeRegistry<Object> registry = ForgeRegistry.named(new ResourceLocation("minecraft", kind));
            registry.getEntries().forEach((id, entry) -> {
                // A block item is named by its block, unless it carries its own name.
                boolean block = entry instanceof BlockItem && !(entry instanceof ItemNameBlockItem);
                String key = (block ? "block" : kind.replace("_type", "")) + ".jaltafen." + id.getPath();
                assertTrue(keys.contains(key), key);
            });
        }
    }
}
