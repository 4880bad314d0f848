package com.jaltafen;

import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModCreativeTabs;
import com.jaltafen.registry.ModEntities;
import com.jaltafen.registry.ModItems;
import com.jaltafen.registry.ModSounds;
import com.jaltafen.worldgen.ModFeatures;
import com.jaltafen.worldgen.ModStructures;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point of the "jaltafen" mod. It only attaches every deferred register to the mod event
 * bus; the event handlers register themselves through their @Mod.EventBusSubscriber annotations.
 */
@Mod("jaltafen")
public class JaltaFen {

    public JaltaFen() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register has to be attached here, while the mod is being built and before
        // registration runs. A register left out keeps its entries unregistered, so their get()
        // throws.
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITIES.register(bus);
        ModSounds.SOUNDS.register(bus);
        ModCreativeTabs.TABS.register(bus);
        ModFeatures.FEATURES.register(bus);
        ModStructures.STRUCTURE_TYPES.register(bus);
        // Structure types and piece types are two separate registers, and both must be attached.
        ModStructures.PIECE_TYPES.register(bus);
    }
}
