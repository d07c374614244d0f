// Stand-in for Minecraft's block getter used while rendering.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
