// Stand-in for Minecraft's seedable random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Backed by java.util.Random, whereas Minecraft's RandomSource is an interface with its own
 * generators.
 */
public class RandomSource {
	private final Random random;

	private RandomSource(Random random) {
		this.random = random;
	}

	public static RandomSource create() {
		return new RandomSource(new Random());
	}

	public static RandomSource create(long seed) {
		return new RandomSource(new Random(seed));
	}

	public void setSeed(long seed) {
		random.setSeed(seed);
	}

	public int nextInt(int bound) {
		return random.nextInt(bound);
	}

	public int nextIntBetweenInclusive(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	public float nextFloat() {
		return random.nextFloat();
	}

	public double nextDouble() {
		return random.nextDouble();
	}

	public double nextGaussian() {
		return random.nextGaussian();
	}

	public boolean nextBoolean() {
		return random.nextBoolean();
	}
}
