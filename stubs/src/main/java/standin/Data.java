// Host part: reads the game's data (data/<ns>/<folder>/*.json) from the classpath and builds the server's registries.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class Data {
	private static RegistryAccess registries;

	private Data() {
	}

	/** Every data/<ns>/<folder>/<path>.json on the classpath, by id ns:path. */
	public static Map<ResourceLocation, JsonObject> load(String folder) {
		Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
		try {
			Enumeration<URL> roots = Data.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				URI uri = roots.nextElement().toURI();
				FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
				Path data = jar != null ? jar.getPath("data") : Path.of(uri);
				try (Stream<Path> files = Files.walk(data)) {
					for (Path file : (Iterable<Path>) files::iterator) {
						Path relative = data.relativize(file);
						String name = relative.toString().replace('\\', '/');
						String ns = relative.getNameCount() > 2 ? relative.getName(0).toString() : "";
						String prefix = ns + "/" + folder + "/";
						if (name.startsWith(prefix) && name.endsWith(".json"))
							try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
								found.put(ResourceLocation.fromNamespaceAndPath(ns, name.substring(prefix.length(), name.length() - 5)), JsonParser.parseReader(reader).getAsJsonObject());
							}
					}
				} finally {
					if (jar != null)
						jar.close();
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}

	/** The server's registries: vanilla enchantments the code names (usual maximum levels) and the data-driven ones. */
	public static synchronized RegistryAccess registries() {
		if (registries == null) {
			registries = new RegistryAccess();
			Registry<Enchantment> enchantments = registries.add(new Registry<>(Registries.ENCHANTMENT));
			// Supported items by kind (bows, items with durability, swords); Infinity and Mending exclude each other.
			Predicate<ItemStack> bow = stack -> stack.getItem() instanceof BowItem, durable = ItemStack::isDamageableItem, sword = stack -> stack.getItem() instanceof SwordItem;
			Predicate<Holder<Enchantment>> none = other -> false, bowSet = other -> other.is(Enchantments.INFINITY) || other.is(Enchantments.MENDING);
			Map<String, Enchantment> vanilla = Map.of("power", new Enchantment(5, bow, none), "punch", new Enchantment(2, bow, none), "flame", new Enchantment(1, bow, none), "infinity", new Enchantment(1, bow, bowSet),
					"unbreaking", new Enchantment(3, durable, none), "mending", new Enchantment(1, durable, none), "sharpness", new Enchantment(5, sword, none), "looting", new Enchantment(3, sword, none));
			vanilla.forEach((name, enchantment) -> Registry.register(enchantments, ResourceLocation.withDefaultNamespace(name), enchantment));
			// Only max_level and supported_items are read, and supported_items is compared as text
			// with one item's id, so a #tag never matches; vanilla reads supported_items as a
			// holder set and also reads exclusive_set, slots and effects, which are all ignored
			// here.
			load("enchantment").forEach((id, json) -> Registry.register(enchantments, id, new Enchantment(json.get("max_level").getAsInt(),
					stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().equals(json.get("supported_items").getAsString()), none)));
		}
		return registries;
	}
}
