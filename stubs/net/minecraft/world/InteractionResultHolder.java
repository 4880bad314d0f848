// Stand-in for Minecraft 1.20.1 (not the real game): an interaction result with its object (e.g. the stack)
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;
    private final T object;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(InteractionResult.m_19078_(isClientSide), object);
    }

    public InteractionResult getResult() {
        return result;
    }

    public T getObject() {
        return object;
    }
}
