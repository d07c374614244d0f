// Stand-in for Minecraft's look control: turns the mob toward what it looks at.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private final Mob mob;
	@Nullable
	private Vec3 wanted;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	/**
	 * Both turn-speed limits are ignored; tick sets yaw at once, not gradually.
	 */
	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	public void setLookAt(double x, double y, double z) {
		wanted = new Vec3(x, y, z);
	}

	public void tick() {
		if (wanted == null)
			return;
		double dx = wanted.x - mob.getX(), dz = wanted.z - mob.getZ();
		if (dx * dx + dz * dz > 1.0E-6)
			mob.setYRot((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
		wanted = null;
	}
}
