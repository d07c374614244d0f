// Stand-in for Minecraft's navigation: walks in a straight line toward a position or entity.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	@Nullable
	private Vec3 destination;
	@Nullable
	private Entity targetEntity;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	/**
	 * Always succeeds; Minecraft returns false when it finds no path.
	 */
	public boolean moveTo(double x, double y, double z, double speed) {
		destination = new Vec3(x, y, z);
		targetEntity = null;
		speedModifier = speed;
		return true;
	}

	public boolean moveTo(Entity entity, double speed) {
		targetEntity = entity;
		destination = entity.position();
		speedModifier = speed;
		return true;
	}

	public void stop() {
		destination = null;
		targetEntity = null;
	}

	public boolean isDone() {
		return destination == null;
	}

	public boolean isInProgress() {
		return destination != null;
	}

	public void tick() {
		if (destination == null)
			return;
		if (targetEntity != null)
			destination = targetEntity.position();
		Vec3 offset = new Vec3(destination.x - mob.getX(), 0, destination.z - mob.getZ());
		double distance = offset.length();
		if (distance < 0.5) {
			stop();
			return;
		}
		// Steers straight by setting velocity, with no path around obstacles; Minecraft follows a
		// computed path through the move control.
		double speed = Math.min(distance, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
		Vec3 step = offset.normalize().scale(speed);
		mob.setDeltaMovement(step.x, mob.getDeltaMovement().y, step.z);
		mob.setYRot((float) (Math.atan2(offset.z, offset.x) * 180.0 / Math.PI) - 90.0F);
	}
}
