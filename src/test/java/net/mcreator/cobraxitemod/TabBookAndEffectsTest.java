/*
 * Checks the mod's creative tab, its guide book screen and the hiding of some effect icons, each
 * test on a fresh Game that start() builds in a JUnit temporary directory. The book test sees the
 * screen only through drawn text: texts() renders a frame and reads its strings, and press()
 * clicks a string found the same way, so each check reflects the latest frame.
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.mcreator.cobraxitemod.client.gui.CobraxiteBookScreen;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.init.CobraxiteModModTabs;
import net.mcreator.cobraxitemod.util.CobraxiteBookOpener;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Frames;
import standin.Game;

class TabBookAndEffectsTest {
	/**
	 * JUnit gives each test a new directory, used for the world and for the saved book image.
	 */
	@TempDir
	Path world;
	Game game;

	@BeforeEach
	void start() {
		game = Game.start(world);
	}

	@Test
	void creativeTabListsTheItemsThenCooldownBooks() {
		CreativeModeTab tab = CobraxiteModModTabs.COBRAXITE.get();
		// The display list is read only after buildContents has filled the tab from the server's
		// registries.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(game.server.registryAccess()));
		List<DeferredItem<Item>> listed = List.of(CobraxiteModModItems.COBRAXITE_ARMOR_HELMET, CobraxiteModModItems.COBRAXITE_ARMOR_CHESTPLATE, CobraxiteModModItems.COBRAXITE_ARMOR_LEGGINGS,
				CobraxiteModModItems.COBRAXITE_ARMOR_BOOTS, CobraxiteModModItems.FRAGMENTDECOBRAXITE, CobraxiteModModItems.COBRAXITE_ORE, CobraxiteModModItems.D_COBRAXITE_ORE,
				CobraxiteModModItems.RAW_COBRAXITE, CobraxiteModModItems.COBRAXITEINGOT, CobraxiteModModItems.COBRAXITE_BLOCK, CobraxiteModModItems.CAVE_BLOCK, CobraxiteModModItems.COBRAXITESWORD,
				CobraxiteModModItems.COBRAXITE_PICKAXE, CobraxiteModModItems.COBRAXITE_HAMMER, CobraxiteModModItems.COBRAXITE_AXE, CobraxiteModModItems.COBRAXITE_SHOVEL,
				CobraxiteModModItems.COBRAXITE_HOE, CobraxiteModModItems.COBRAXITE_WATER_BUCKET, CobraxiteModModItems.COBRAXITE_TNT, CobraxiteModModItems.COBRAXITE_FLOWER);
		List<ItemStack> contents = tab.getDisplayItems();
		// Twenty items plus three books make 23 entries, so an extra or missing entry fails here
		// before the order is checked.
		assertEquals(listed.size() + 3, contents.size());
		for (int i = 0; i < listed.size(); i++)
			assertEquals(listed.get(i).get(), contents.get(i).getItem());
		for (int level = 1; level <= 3; level++) {
			// Level 1 reads index 20 and level 3 reads index 22, so the books must follow the
			// items in rising level.
			ItemStack book = contents.get(listed.size() + level - 1);
			assertTrue(book.is(Items.ENCHANTED_BOOK));
			ItemEnchantments stored = book.get(DataComponents.STORED_ENCHANTMENTS);
			// getLevel gives 0 for an enchantment the book does not store, so a book without the
			// cooldown fails too.
			assertEquals(level, stored.getLevel(Worlds.enchantment(KnockbackStickTest.COOLDOWN)));
		}
	}

	List<String> texts() {
		return Frames.draw(game.client).drawnText.stream().map(GuiGraphics.DrawnText::text).toList();
	}

	/**
	 * reduce keeps the last match, so of two equal labels the one drawn later is clicked, 2 px
	 * inside its origin; a label that was not drawn fails the test.
	 */
	void press(String label) {
		GuiGraphics.DrawnText text = Frames.draw(game.client).drawnText.stream().filter(t -> t.text().equals(label)).reduce((a, b) -> b).orElseThrow();
		Frames.click(game.client, text.x() + 2, text.y() + 2);
	}

	@Test
	void guideBookOpensAndPagesThroughItsCategories() throws Exception {
		game.client.getLanguageManager().setSelected("en_us");
		CobraxiteBookOpener.open();
		assertInstanceOf(CobraxiteBookScreen.class, game.client.screen);
		// The mask drops alpha so only RGB is compared, and the doubled coordinates read the image
		// at GUI point (119, 64).
		assertEquals(0xF1E1B7, Frames.render(game.client).getRGB(2 * 119, 2 * 64) & 0xFFFFFF);
		assertTrue(texts().containsAll(List.of("Cobraxite Guide", "Resources", "Cobras", "Cobraxite Water", "Equipment", "Explosives", "Tips")));
		press("Cobras");
		assertTrue(texts().contains("1 / 2"));
		assertFalse(texts().contains("Resources"));
		// Pressing < on page 1 and, further down, > on page 2 must leave the page number
		// unchanged.
		press("<");
		assertTrue(texts().contains("1 / 2"));
		press(">");
		assertTrue(texts().contains("2 / 2"));
		Frames.save(game.client, world.resolve("book.png"));
		press(">");
		assertTrue(texts().contains("2 / 2"));
		press("Home");
		assertTrue(texts().contains("Resources"));
		press("Close");
		assertNull(game.client.screen);
		// Reopening the book under fr_fr must show the French title.
		game.client.getLanguageManager().setSelected("fr_fr");
		CobraxiteBookOpener.open();
		assertTrue(texts().contains("Guide Cobraxite"));
		game.client.getLanguageManager().setSelected("en_us");
	}

	/**
	 * Builds a 100-tick, amplifier 0, non-ambient, visible instance whose icon flag is showIcon,
	 * and requires inventory and GUI visibility to agree before returning.
	 */
	boolean shown(Holder<MobEffect> effect, boolean showIcon) {
		MobEffectInstance instance = new MobEffectInstance(effect, 100, 0, false, true, showIcon);
		IClientMobEffectExtensions extensions = IClientMobEffectExtensions.of(instance);
		assertEquals(extensions.isVisibleInInventory(instance), extensions.isVisibleInGui(instance));
		return extensions.isVisibleInGui(instance);
	}

	@Test
	void listedEffectsWithoutIconAreHidden() {
		for (Holder<MobEffect> effect : List.of(MobEffects.DAMAGE_RESISTANCE, MobEffects.DOLPHINS_GRACE, MobEffects.DAMAGE_BOOST, MobEffects.FIRE_RESISTANCE, MobEffects.NIGHT_VISION)) {
			assertFalse(shown(effect, false));
			assertTrue(shown(effect, true));
		}
		// Poison without an icon stays visible, so only the listed effects are hidden.
		assertTrue(shown(MobEffects.POISON, false));
	}
}
