// Stand-in for Minecraft's "has an owner who caused it" entity.
package net.minecraft.world.entity;

public interface TraceableEntity {
	Entity getOwner();
}
