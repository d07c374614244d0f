// Stand-in for Minecraft's keyframe sampler that adds an animation's values onto a model's parts.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {
	public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedMillis, float scale, Vector3f cache) {
		float seconds = accumulatedMillis / 1000f;
		float time = definition.looping() ? seconds % definition.lengthInSeconds() : seconds;
		definition.boneAnimations().forEach((bone, channels) -> model.getAnyDescendantWithName(bone).ifPresent(part -> {
			for (AnimationChannel channel : channels) {
				Keyframe[] k = channel.keyframes();
				int current = 0;
				while (current < k.length - 1 && k[current + 1].timestamp() <= time)
					current++;
				int target = Math.min(k.length - 1, current + 1);
				float alpha = target == current ? 0f : Math.min(1f, Math.max(0f, (time - k[current].timestamp()) / (k[target].timestamp() - k[current].timestamp())));
				k[target].interpolation().apply(cache, alpha, k, current, target, scale);
				channel.target().apply(part, cache);
			}
		}));
	}

	public static Vector3f degreeVec(float x, float y, float z) {
		return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
	}

	/** Keyframe Y points up, model Y points down. */
	public static Vector3f posVec(float x, float y, float z) {
		return new Vector3f(x, -y, z);
	}

	/** Scales are added to the part's scale of 1. */
	public static Vector3f scaleVec(double x, double y, double z) {
		return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1));
	}
}
