// Stand-in for FML's mod loading: reads the mods.toml, wires the mod's event subscribers, constructs the mod, runs the lifecycle.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import standin.mixin.MixinAgent;

public class ModLoader {
	/**
	 * Fixed to the client in this stub; FML uses the side the game actually runs on.
	 */
	private static final Dist DIST = Dist.CLIENT;
	private static final List<String> SKIPPED = List.of("standin/", "net/minecraft/", "net/neoforged/", "com/mojang/", "net/mcreator/cobraxitemod/mixin/");
	private static IEventBus modBus;
	private static String modId;

	public static synchronized void load() {
		if (modBus != null)
			return;
		// Only the first modId in the mods.toml is loaded; FML loads every mod the file lists.
		modId = MixinAgent.tomlValues("mods", "modId").get(0);
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		String modClass = null;
		List<String> subscribers = new ArrayList<>();
		for (ClassNode node : modClasses()) {
			for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
				Object value = value(annotation, "value");
				if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;") && modId.equals(value))
					modClass = node.name.replace('/', '.');
				if (annotation.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;") && (value == null || ((List<?>) value).stream().anyMatch(dist -> ((String[]) dist)[1].equals(DIST.name()))))
					subscribers.add(node.name.replace('/', '.'));
			}
		}
		if (modClass == null)
			throw new IllegalStateException("no class annotated @Mod(\"" + modId + "\")");
		// As FML does: construct the mod, then register its @EventBusSubscriber classes.
		construct(load(modClass));
		for (String subscriber : subscribers)
			for (Method method : load(subscriber).getDeclaredMethods())
				if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class))
					subscribe(method);
		Lifecycle.run(modBus);
	}

	public static IEventBus modBus() {
		return modBus;
	}

	public static String modId() {
		return modId;
	}

	private static List<ClassNode> modClasses() {
		List<ClassNode> nodes = new ArrayList<>();
		try {
			URI toml = ClassLoader.getSystemResource(MixinAgent.MODS_TOML).toURI();
			if (toml.getScheme().equals("jar"))
				try {
					FileSystems.newFileSystem(toml, Map.of());
				} catch (FileSystemAlreadyExistsException e) {
					// opened by an earlier look
				}
			Path root = Path.of(toml).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = root.relativize(file).toString();
					if (name.endsWith(".class") && SKIPPED.stream().noneMatch(name::startsWith))
						try (InputStream in = Files.newInputStream(file)) {
							ClassNode node = new ClassNode();
							new ClassReader(in).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
							nodes.add(node);
						}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("cannot read the mod's classes", e);
		}
		return nodes;
	}

	private static Object value(AnnotationNode annotation, String name) {
		for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2)
			if (annotation.values.get(i).equals(name))
				return annotation.values.get(i + 1);
		return null;
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name, true, ModLoader.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void construct(Class<?> modClass) {
		try {
			// Only a constructor taking just the mod bus is accepted here; FML also accepts
			// constructors taking the mod container or the dist, or no arguments.
			modClass.getDeclaredConstructor(IEventBus.class).newInstance(modBus);
		} catch (InvocationTargetException e) {
			throw unchecked(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Event> void subscribe(Method method) {
		Class<T> eventType = (Class<T>) method.getParameterTypes()[0];
		SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
		IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
		method.setAccessible(true);
		Consumer<T> listener = event -> {
			try {
				method.invoke(null, event);
			} catch (InvocationTargetException e) {
				throw unchecked(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		};
		bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, listener);
	}

	private static RuntimeException unchecked(Throwable cause) {
		if (cause instanceof Error error)
			throw error;
		return cause instanceof RuntimeException runtime ? runtime : new RuntimeException(cause);
	}
}
