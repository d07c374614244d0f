// Stand-in for Minecraft's panic goal: runs to a random spot while shouldPanic holds.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;

	public PanicGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	protected boolean shouldPanic() {
		return mob.getLastHurtByMob() != null || mob.isOnFire();
	}

	@Override
	public boolean canUse() {
		return shouldPanic();
	}

	@Override
	public void start() {
		// Any spot within five blocks at the same height; Minecraft searches for a reachable spot.
		mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextIntBetweenInclusive(-5, 5), mob.getY(), mob.getZ() + mob.getRandom().nextIntBetweenInclusive(-5, 5), speedModifier);
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}
}
