// Stand-in for Minecraft's long NBT tag.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
	public static LongTag valueOf(long value) {
		return new LongTag(value);
	}

	public long getAsLong() {
		return value;
	}

	@Override
	public byte getId() {
		return TAG_LONG;
	}
}
