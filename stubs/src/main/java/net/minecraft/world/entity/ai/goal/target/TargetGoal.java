// Stand-in for Minecraft's base of targeting goals.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	@Nullable
	protected LivingEntity targetMob;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget() != null ? mob.getTarget() : targetMob;
		// mustSee is never checked; Minecraft drops a target unseen for a while when it is set.
		if (target == null || !target.isAlive() || !mob.canAttack(target))
			return false;
		double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		if (mob.distanceToSqr(target) > range * range)
			return false;
		mob.setTarget(target);
		return true;
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}
}
