// Stand-in for Minecraft's active status effect.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Unlike Minecraft, the ambient flag is dropped, and tick only counts down: it applies no effect
 * and treats -1 as an ordinary duration rather than an infinite one.
 */
public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;
	private final boolean visible;
	private final boolean showIcon;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean showIcon() {
		return showIcon;
	}

	/** Counts down one tick; false once it ran out. */
	public boolean tick() {
		return --duration > 0;
	}
}
