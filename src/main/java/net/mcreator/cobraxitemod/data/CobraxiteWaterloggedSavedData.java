/*
 * Persists a per-level set of packed block positions as SavedData, so the set survives world
 * saves. get fetches the instance from the level's data storage under one fixed name. On first
 * access it either creates an empty instance or loads one from NBT; later calls for the same level
 * get that same instance. add and remove mark the data dirty only when the set really changes, and
 * the dirty flag is what makes the storage write it out through save.
 */
package net.mcreator.cobraxitemod.data;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class CobraxiteWaterloggedSavedData extends SavedData {
    private static final String DATA_NAME = "cobraxite_waterlogged_positions";
    private static final String POSITIONS_TAG = "positions";

    /**
     * Positions use BlockPos.asLong packing, the same form the client cache accepts through its
     * long overloads.
     */
    private final Set<Long> positions = new HashSet<>();

    public static CobraxiteWaterloggedSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(
            CobraxiteWaterloggedSavedData::new,
            (tag, provider) -> load(tag)
        ), DATA_NAME);
    }

    private static CobraxiteWaterloggedSavedData load(CompoundTag tag) {
        CobraxiteWaterloggedSavedData data = new CobraxiteWaterloggedSavedData();
        // Asking for a list of TAG_LONG gives an empty list when the key is missing or holds
        // another element type, so such data loads as an empty set.
        ListTag positionList = tag.getList(POSITIONS_TAG, Tag.TAG_LONG);
        for (int index = 0; index < positionList.size(); index++)
            data.positions.add(((LongTag) positionList.get(index)).getAsLong());
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag positionList = new ListTag();
        for (long packedPosition : positions)
            positionList.add(LongTag.valueOf(packedPosition));
        // Each save writes the whole set as a fresh list, in HashSet iteration order.
        tag.put(POSITIONS_TAG, positionList);
        return tag;
    }

    public boolean add(BlockPos pos) {
        // Adding a position that is already present returns false and leaves the dirty flag as it
        // was, so there is no needless rewrite.
        boolean changed = positions.add(pos.immutable().asLong());
        if (changed)
            setDirty();
        return changed;
    }

    public boolean remove(BlockPos pos) {
        boolean changed = positions.remove(pos.immutable().asLong());
        if (changed)
            setDirty();
        return changed;
    }

    public boolean contains(BlockPos pos) {
        return positions.contains(pos.immutable().asLong());
    }

    public Set<Long> getPositions() {
        // This is a read-only view rather than a copy, so it reflects later add and remove calls.
        return Collections.unmodifiableSet(positions);
    }
}
