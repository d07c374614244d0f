// Stand-in for Minecraft's block sound sets.
package net.minecraft.world.level.block;

/**
 * Bare markers with no sounds, volume or pitch, unlike Minecraft's sound sets.
 */
public class SoundType {
	public static final SoundType STONE = new SoundType();
	public static final SoundType METAL = new SoundType();
	public static final SoundType GRASS = new SoundType();
	public static final SoundType SLIME_BLOCK = new SoundType();
}
