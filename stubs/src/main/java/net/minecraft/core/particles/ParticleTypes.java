// Stand-in for Minecraft's vanilla particle types.
package net.minecraft.core.particles;

public class ParticleTypes {
	/**
	 * Unlike Minecraft's, these particle types are never registered in a registry.
	 */
	public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
	public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("soul_fire_flame");
	public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType("electric_spark");
	public static final SimpleParticleType WARPED_SPORE = new SimpleParticleType("warped_spore");
	public static final SimpleParticleType HEART = new SimpleParticleType("heart");
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("happy_villager");
	public static final SimpleParticleType GLOW = new SimpleParticleType("glow");
	public static final SimpleParticleType EXPLOSION = new SimpleParticleType("explosion");
	public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType("explosion_emitter");
	public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>("block");
}
