// Stand-in for Minecraft's NBT tag.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
	int TAG_LONG = 4;
	int TAG_COMPOUND = 10;

	byte getId();
}
