// Stand-in for Minecraft's level renderer: records which regions were marked for re-meshing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class LevelRenderer {
	public final List<int[]> dirtyBoxes = new ArrayList<>();
	public int allChangedCount;

	public void setBlocksDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		dirtyBoxes.add(new int[]{minX, minY, minZ, maxX, maxY, maxZ});
	}

	public void allChanged() {
		allChangedCount++;
	}
}
