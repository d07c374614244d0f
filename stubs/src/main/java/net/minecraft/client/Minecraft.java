// Stand-in for Minecraft's client: window, font, screen, local player and level, language, block colours, client ticks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.block.LiquidBlockRenderer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static Minecraft instance;
	public final Font font = new Font();
	public final Options options = new Options();
	public final LevelRenderer levelRenderer = new LevelRenderer();
	/**
	 * Fixed at 640 by 360 here, unlike Minecraft's real window.
	 */
	private final Window window = new Window(640, 360);
	private final LanguageManager languageManager = new LanguageManager();
	private final BlockColors blockColors = new BlockColors();
	private final LiquidBlockRenderer liquidBlockRenderer = new LiquidBlockRenderer();
	public Screen screen;
	public LocalPlayer player;
	public ClientLevel level;

	public static synchronized Minecraft getInstance() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	public LanguageManager getLanguageManager() {
		return languageManager;
	}

	public BlockColors getBlockColors() {
		return blockColors;
	}

	public LiquidBlockRenderer getLiquidBlockRenderer() {
		return liquidBlockRenderer;
	}

	/**
	 * Unlike Minecraft, the old screen gets no removed() call and null stays null, with no title
	 * or death screen put in its place.
	 */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	/** One client tick: the level's entity copies follow the server's, the local player ticks, then ClientTickEvent.Post. */
	public void tick(Level serverLevel) {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (level != null && serverLevel != null)
			level.tick(serverLevel);
		if (player != null)
			player.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
}
