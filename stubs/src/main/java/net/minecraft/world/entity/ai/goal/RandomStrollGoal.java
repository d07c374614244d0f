// Stand-in for Minecraft's random stroll goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final int interval;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.interval = interval;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		return mob.getRandom().nextInt(interval) == 0;
	}

	@Override
	public void start() {
		// Any spot within ten blocks at the same height; Minecraft searches for a reachable
		// position.
		mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextIntBetweenInclusive(-10, 10), mob.getY(), mob.getZ() + mob.getRandom().nextIntBetweenInclusive(-10, 10), speedModifier);
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void stop() {
		mob.getNavigation().stop();
	}
}
