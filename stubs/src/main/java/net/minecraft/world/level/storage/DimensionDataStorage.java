// Stand-in for Minecraft's saved-data store: one file per name in the level's data folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path folder;
	private final HolderLookup.Provider registries;

	public DimensionDataStorage(Path folder, HolderLookup.Provider registries) {
		this.folder = folder;
		this.registries = registries;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			Path file = folder.resolve(n + ".dat");
			if (!Files.exists(file))
				return factory.constructor().get();
			// Files use Java object serialization, not Minecraft's compressed NBT, so game-saved
			// files do not load here.
			try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
				return factory.deserializer().apply((CompoundTag) in.readObject(), registries);
			} catch (IOException | ClassNotFoundException e) {
				// Minecraft logs a failed read and starts fresh data, while this stub throws.
				throw new IllegalStateException("cannot read saved data " + file, e);
			}
		});
	}

	public void save() {
		try {
			Files.createDirectories(folder);
			for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
				if (!entry.getValue().isDirty())
					continue;
				try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(entry.getKey() + ".dat")))) {
					out.writeObject(entry.getValue().save(new CompoundTag(), registries));
				}
				entry.getValue().setDirty(false);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
