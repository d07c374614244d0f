// Stand-in for Minecraft's spawn placement rule.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
