// Placeholder for missing art: short keyframes that turn the cobra's named parts.
package net.mcreator.cobraxitemod.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Keyframe animations keyed by part name, with times in seconds. Each channel name must match a
 * part name in the cobra model (body, neck, head or tail) to move anything.
 */
public class CobraAnimation {
	/**
	 * A half-second strike that does not loop. The neck starts at -20°, pitches to 45° at 0.25 s
	 * and settles at 0°, while it moves 4 units along z and back. The builder keeps a list of
	 * channels per part, so both neck channels apply. Its -20° start matches the end pose of
	 * ATTACK_PREPARE, so playing one after the other shows no jump.
	 */
	public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(0.5f)
			.addAnimation("neck", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(-20f, 0f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.25f, KeyframeAnimations.degreeVec(45f, 0f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.5f, KeyframeAnimations.degreeVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("neck", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0f, KeyframeAnimations.posVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.25f, KeyframeAnimations.posVec(0f, 0f, -4f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.5f, KeyframeAnimations.posVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR)))
			.build();

	/**
	 * One second, not looping: the neck tips to -20° while the head widens along x only. With
	 * linear keyframes, at 0.5 s the neck is at -10° and the head x scale is 1.15.
	 */
	public static final AnimationDefinition ATTACK_PREPARE = AnimationDefinition.Builder.withLength(1f)
			.addAnimation("neck", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1f, KeyframeAnimations.degreeVec(-20f, 0f, 0f), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("head", new AnimationChannel(AnimationChannel.Targets.SCALE,
					new Keyframe(0f, KeyframeAnimations.scaleVec(1f, 1f, 1f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1f, KeyframeAnimations.scaleVec(1.3f, 1f, 1f), AnimationChannel.Interpolations.LINEAR)))
			.build();

	/**
	 * A one-second loop. The body yaws between -10° and 10°, and the tail between 20° and -20° in
	 * the opposite phase, so the tail swings against the body. The first and last keyframes match,
	 * so each cycle joins the next, and Catmull-Rom smooths the turns.
	 */
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1f).looping()
			.addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, -10f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.5f, KeyframeAnimations.degreeVec(0f, 10f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(1f, KeyframeAnimations.degreeVec(0f, -10f, 0f), AnimationChannel.Interpolations.CATMULLROM)))
			.addAnimation("tail", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, 20f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.5f, KeyframeAnimations.degreeVec(0f, -20f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(1f, KeyframeAnimations.degreeVec(0f, 20f, 0f), AnimationChannel.Interpolations.CATMULLROM)))
			.build();

	/**
	 * A four-second loop of head yaw: 0° to 40° in the first second, across to -40° by 3 s, and
	 * back to 0° at 4 s. Each stretch moves at 40° per second (80° over the 2 s in the middle).
	 */
	public static final AnimationDefinition LOOK_AROUND = AnimationDefinition.Builder.withLength(4f).looping()
			.addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1f, KeyframeAnimations.degreeVec(0f, 40f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(3f, KeyframeAnimations.degreeVec(0f, -40f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(4f, KeyframeAnimations.degreeVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR)))
			.build();

	/**
	 * A two-second loop that dips the neck to -5° at 1 s and returns it to 0° at 2 s, the same as
	 * the start.
	 */
	public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2f).looping()
			.addAnimation("neck", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1f, KeyframeAnimations.degreeVec(-5f, 0f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2f, KeyframeAnimations.degreeVec(0f, 0f, 0f), AnimationChannel.Interpolations.LINEAR)))
			.build();
}
