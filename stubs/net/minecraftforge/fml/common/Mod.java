// Stand-in for Forge 47 (not the real Forge): marks the mod's main class and its event subscribers
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The mod id. */
    String value();

    /** A class whose static @SubscribeEvent methods the loader registers on the bus it names. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /** Sides on which the class is registered. */
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            /** The game bus, MinecraftForge.EVENT_BUS. */
            FORGE,
            /** The mod's own bus, where startup events (registration, attributes, renderers) are posted. */
            MOD
        }
    }
}
