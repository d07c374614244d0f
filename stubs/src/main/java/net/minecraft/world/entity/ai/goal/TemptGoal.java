// Stand-in for Minecraft's tempt goal: follows a nearby player holding the food.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final Ingredient items;
	@Nullable
	protected Player player;

	public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.items = items;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		player = null;
		// Takes the last qualifying player in list order; Minecraft takes the nearest one.
		for (Player candidate : mob.level().players())
			if (!candidate.isSpectator() && mob.distanceToSqr(candidate) < 100 && (items.test(candidate.getMainHandItem()) || items.test(candidate.getOffhandItem())))
				player = candidate;
		return player != null;
	}

	@Override
	public void stop() {
		player = null;
		mob.getNavigation().stop();
	}

	@Override
	public void tick() {
		mob.getLookControl().setLookAt(player, 30.0F, 30.0F);
		if (mob.distanceToSqr(player) < 6.25)
			mob.getNavigation().stop();
		else
			mob.getNavigation().moveTo(player, speedModifier);
	}
}
