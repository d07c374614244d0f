/*
 * Keeps one process-wide set of block positions stored as BlockPos.asLong values. The set is a
 * concurrent key set, so different threads can read and update it. The BlockPos overloads pack the
 * position and treat null as a no-op, or as absent for contains. The long overloads pass the
 * packed value straight through, so both forms reach the same entries.
 */
package net.mcreator.cobraxitemod.data;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

public final class CobraxiteWaterloggedClientCache {
    private static final Set<Long> POSITIONS = ConcurrentHashMap.newKeySet();

    private CobraxiteWaterloggedClientCache() {
    }

    public static void add(BlockPos pos) {
        if (pos == null)
            return;
        POSITIONS.add(pos.immutable().asLong());
    }

    public static void add(long packedPosition) {
        POSITIONS.add(packedPosition);
    }

    public static void remove(BlockPos pos) {
        if (pos == null)
            return;
        POSITIONS.remove(pos.immutable().asLong());
    }

    public static void remove(long packedPosition) {
        POSITIONS.remove(packedPosition);
    }

    public static boolean contains(BlockPos pos) {
        if (pos == null)
            return false;
        return POSITIONS.contains(pos.immutable().asLong());
    }

    public static boolean contains(long packedPosition) {
        return POSITIONS.contains(packedPosition);
    }

    /**
     * The set is cleared before the input is checked, so null or empty input leaves the cache
     * empty. The clear and the add are separate steps, so a concurrent reader can see an empty set
     * between them.
     */
    public static void replaceAll(Collection<Long> newPositions) {
        POSITIONS.clear();
        if (newPositions == null || newPositions.isEmpty())
            return;
        POSITIONS.addAll(newPositions);
    }

    public static void clear() {
        POSITIONS.clear();
    }

    public static Set<Long> snapshot() {
        // Returns an immutable copy, so a caller can iterate over it while the live set keeps
        // changing.
        return Set.copyOf(POSITIONS);
    }

    public static int size() {
        return POSITIONS.size();
    }
}
