// Stand-in for Minecraft's immutable 3D vector.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Vec3 directionFromRotation(float xRot, float yRot) {
		// Uses Math.sin and Math.cos rather than Minecraft's lookup-table Mth, so results can
		// differ slightly.
		float cy = (float) Math.cos(-yRot * 0.017453292F - (float) Math.PI), sy = (float) Math.sin(-yRot * 0.017453292F - (float) Math.PI);
		float cx = (float) -Math.cos(-xRot * 0.017453292F), sx = (float) Math.sin(-xRot * 0.017453292F);
		return new Vec3(sy * cx, sx, cy * cx);
	}

	@Override
	public double x() {
		return x;
	}

	@Override
	public double y() {
		return y;
	}

	@Override
	public double z() {
		return z;
	}

	public Vec3 add(Vec3 v) {
		return add(v.x, v.y, v.z);
	}

	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(x + dx, y + dy, z + dz);
	}

	public Vec3 subtract(Vec3 v) {
		return new Vec3(x - v.x, y - v.y, z - v.z);
	}

	public Vec3 scale(double f) {
		return new Vec3(x * f, y * f, z * f);
	}

	public Vec3 multiply(double fx, double fy, double fz) {
		return new Vec3(x * fx, y * fy, z * fz);
	}

	public Vec3 normalize() {
		double length = length();
		return length < 1.0E-4 ? ZERO : new Vec3(x / length, y / length, z / length);
	}

	public double length() {
		return Math.sqrt(lengthSqr());
	}

	public double lengthSqr() {
		return x * x + y * y + z * z;
	}

	public double horizontalDistanceSqr() {
		return x * x + z * z;
	}

	public double distanceToSqr(Vec3 v) {
		return subtract(v).lengthSqr();
	}

	@Override
	public boolean equals(Object o) {
		// With == here, 0.0 equals -0.0 and NaN never equals itself, while Minecraft compares with
		// Double.compare.
		return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
