// Stand-in for Minecraft 1.20.1 (not the real game): keys of the registries the mod names
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.createRegistryKey(new ResourceLocation("creative_mode_tab"));
    public static final ResourceKey<Registry<Level>> f_256858_ = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    public static final ResourceKey<Registry<Structure>> f_256944_ = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/structure"));
    public static final ResourceKey<Registry<StructurePieceType>> f_256786_ = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/structure_piece"));
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/structure_type"));
}
