// Host part: the example start — loads the mod, runs the integrated server with a player for a few dozen ticks, prints what was registered, saves and exits.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import standin.mixin.MixinAgent;

public final class Launch {
	private Launch() {
	}

	public static void main(String[] args) throws Exception {
		Path world = Files.createTempDirectory("cobraxite-world");
		Game game = Game.start(world);
		game.tick(40);
		System.out.println("Mod " + ModLoader.modId() + " loaded; world " + world);
		List<Registry<?>> registries = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.FLUID, NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.PLACEMENT_MODIFIER_TYPE);
		for (Registry<?> registry : registries) {
			long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(ModLoader.modId())).count();
			System.out.println("  " + registry.key().location() + ": " + count);
		}
		System.out.println("  payload types: " + Network.registeredTypes().stream().map(ResourceLocation::toString).toList());
		System.out.println("  mixin configs applied: " + MixinAgent.appliedConfigs());
		System.out.println("Ran " + game.server.getTickCount() + " server ticks with player " + game.player.getGameProfile().getName());
		game.stop();
		System.out.println("Saved; bye.");
		System.exit(0);
	}
}
