// Stand-in for Minecraft's game events.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public record GameEvent(String name) {
	public static final Holder<GameEvent> PROJECTILE_SHOOT = Holder.direct(new GameEvent("projectile_shoot"));
}
