// Stand-in for Minecraft's push reaction (what a piston does to a block).
package net.minecraft.world.level.material;

public enum PushReaction {
	NORMAL, DESTROY
}
