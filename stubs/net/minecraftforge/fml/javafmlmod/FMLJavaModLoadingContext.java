// Stand-in for Forge 47 (not the real Forge): the loading context of the mod being constructed
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.InvocationTargetException;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final ThreadLocal<FMLJavaModLoadingContext> CURRENT = new ThreadLocal<>();

    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    /** The context of the mod whose constructor is running. */
    public static FMLJavaModLoadingContext get() {
        FMLJavaModLoadingContext context = CURRENT.get();
        if (context == null) {
            throw new IllegalStateException("No mod is being constructed");
        }
        return context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Host hook: runs the @Mod class's no-argument constructor with this context current. */
    public <T> T construct(Class<T> modClass) {
        CURRENT.set(this);
        try {
            return modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException re) {
                throw re;
            }
            if (e.getCause() instanceof Error err) {
                throw err;
            }
            throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        } finally {
            CURRENT.remove();
        }
    }
}
