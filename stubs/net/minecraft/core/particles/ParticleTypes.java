// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla particle kinds the mod uses
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("minecraft:block");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("minecraft:end_rod");
    public static final SimpleParticleType f_175821_ = new SimpleParticleType("minecraft:snowflake");
    public static final SimpleParticleType f_123785_ = new SimpleParticleType("minecraft:warped_spore");
}
