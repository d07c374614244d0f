/*
 * Defines a six-second looping animation that turns the model part named slime_cube one full turn
 * about its Y axis while holding a steady 35-degree tilt on X and Z.
 */
package net.mcreator.cobraxitemod.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class KSTICK3Animation {
	/**
	 * Two linear keyframes make yaw advance 60 degrees per second, and 360 degrees ends where 0
	 * began, so the loop restarts without a jump.
	 */
	public static final AnimationDefinition ANIMSLIME = AnimationDefinition.Builder.withLength(6f).looping()
			.addAnimation("slime_cube",
					new AnimationChannel(AnimationChannel.Targets.ROTATION,
							new Keyframe[]{new Keyframe(0f, KeyframeAnimations.degreeVec(35f, 0.0F, 35f),
									AnimationChannel.Interpolations.LINEAR),
									new Keyframe(6f, KeyframeAnimations.degreeVec(35f, 360f, 35f),
											AnimationChannel.Interpolations.LINEAR)}))
			.build();
}
