// Stand-in for the launcher's Mixin start: a Java agent applying the mods' mixin configs to net/minecraft classes.
package standin.mixin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
	public static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	private static final List<String> configs = new ArrayList<>();
	private static final Pattern ENTRY = Pattern.compile("\\s*(\\w+)\\s*=\\s*\"([^\"]*)\".*");

	public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
		for (String config : tomlValues("mixins", "config")) {
			Mixins.addConfiguration(config);
			configs.add(config);
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, Phase.INIT);
		gotoPhase.invoke(null, Phase.DEFAULT);
		IMixinTransformer transformer = StandinMixinService.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/"))
					return null;
				try {
					String className = name.replace('/', '.');
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable t) {
					// The JVM drops a transformer's exception silently and loads the class unchanged; the game would crash.
					System.err.println("Mixin failed on " + name);
					t.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	/** The mixin configs this agent handed to Mixin (empty when the JVM runs without the agent). */
	public static List<String> appliedConfigs() {
		return Collections.unmodifiableList(configs);
	}

	/** The values of {@code key = "..."} in each {@code [[section]]} of the mods.toml on the class path. */
	public static List<String> tomlValues(String section, String key) {
		List<String> values = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream(MODS_TOML), StandardCharsets.UTF_8))) {
			String current = "";
			for (String line; (line = reader.readLine()) != null;) {
				String trimmed = line.trim();
				if (trimmed.startsWith("["))
					current = trimmed.replaceAll("[\\[\\]\\s]", "");
				Matcher m = ENTRY.matcher(line);
				if (current.equals(section) && m.matches() && m.group(1).equals(key))
					values.add(m.group(2));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return values;
	}
}
