// Stand-in for Minecraft's compound NBT tag: named values, saved with Java serialization by the stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	@Override
	public byte getId() {
		return TAG_COMPOUND;
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public void remove(String key) {
		values.remove(key);
	}

	public void put(String key, Tag tag) {
		values.put(key, tag);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, value ? (byte) 1 : (byte) 0);
	}

	public void putByte(String key, byte value) {
		values.put(key, value);
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public void putLong(String key, long value) {
		values.put(key, value);
	}

	public void putFloat(String key, float value) {
		values.put(key, value);
	}

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public void putUUID(String key, UUID value) {
		values.put(key, value);
	}

	private Number number(String key) {
		return values.get(key) instanceof Number n ? n : 0;
	}

	public boolean getBoolean(String key) {
		return number(key).byteValue() != 0;
	}

	public byte getByte(String key) {
		return number(key).byteValue();
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	public long getLong(String key) {
		return number(key).longValue();
	}

	public float getFloat(String key) {
		return number(key).floatValue();
	}

	public double getDouble(String key) {
		return number(key).doubleValue();
	}

	public String getString(String key) {
		return values.get(key) instanceof String text ? text : "";
	}

	public boolean hasUUID(String key) {
		return values.get(key) instanceof UUID;
	}

	public UUID getUUID(String key) {
		// A missing key gives null in this stub, unlike Minecraft, which throws.
		return (UUID) values.get(key);
	}

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public ListTag getList(String key, int elementType) {
		if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType))
			return list;
		return new ListTag();
	}
}
