// Stand-in for Forge 47 (not the real Forge): posted on the mod bus once per registry to fill it
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ForgeRegistry<?> getRegistry() {
        return registry;
    }
}
