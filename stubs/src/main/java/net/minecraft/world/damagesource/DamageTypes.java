// Stand-in for Minecraft's vanilla damage types (those the stand-in deals).
package net.minecraft.world.damagesource;

/**
 * Constants are DamageType objects here, whereas in Minecraft they are registry keys.
 */
public class DamageTypes {
	public static final DamageType IN_FIRE = new DamageType("inFire");
	public static final DamageType ON_FIRE = new DamageType("onFire");
	public static final DamageType LAVA = new DamageType("lava");
	public static final DamageType IN_WALL = new DamageType("inWall");
	public static final DamageType EXPLOSION = new DamageType("explosion");
	public static final DamageType PLAYER_EXPLOSION = new DamageType("explosion.player");
	public static final DamageType MOB_ATTACK = new DamageType("mob");
	public static final DamageType PLAYER_ATTACK = new DamageType("player");
	public static final DamageType ARROW = new DamageType("arrow");
	public static final DamageType GENERIC = new DamageType("generic");
}
