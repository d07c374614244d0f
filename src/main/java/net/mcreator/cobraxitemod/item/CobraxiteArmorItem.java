/*
 * Defines one armor material and the four piece classes that share it, plus a player-tick listener
 * on the game bus that turns flight on or off from what the player wears.
 * countEquippedCobraxitePieces feeds the listener's decision, and onUpdateAbilities sends any
 * change in abilities to the client.
 */
package net.mcreator.cobraxitemod.item;

import java.util.Map;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Cobraxite armor. The full set of four pieces lets its wearer fly.
 */
@EventBusSubscriber(modid = "cobraxite_mod")
public abstract class CobraxiteArmorItem extends ArmorItem {
	/**
	 * The map gives each piece's defence (boots 4, leggings 7, chestplate 9, helmet 4, so 24 for a
	 * full set). The repair ingredient is a supplier, so the ingot is looked up only when it is
	 * needed.
	 */
	public static final Holder<ArmorMaterial> ARMOR_MATERIAL = Holder.direct(new ArmorMaterial(
			Map.of(Type.BOOTS, 4, Type.LEGGINGS, 7, Type.CHESTPLATE, 9, Type.HELMET, 4), 25,
			() -> Ingredient.of(CobraxiteModModItems.COBRAXITEINGOT.get())));

	public CobraxiteArmorItem(ArmorItem.Type type, Item.Properties properties) {
		// getDurability(40) multiplies a per-type base by 40; for example the helmet's base of 11
		// gives 440. fireResistant keeps the dropped item from burning up in fire or lava.
		super(ARMOR_MATERIAL, type, properties.durability(type.getDurability(40)).fireResistant());
	}

	/**
	 * Counts the worn pieces of Cobraxite armor, from 0 to 4.
	 */
	public static int countEquippedCobraxitePieces(Player player) {
		int count = 0;
		for (Type type : Type.values()) {
			// A slot counts if it holds any Cobraxite piece, whatever subclass that piece is.
			if (player.getItemBySlot(type.getSlot()).getItem() instanceof CobraxiteArmorItem)
				count++;
		}
		return count;
	}

	/**
	 * On the server, each player tick, whatever was taken off: four pieces allow flight; with
	 * fewer, a player who is neither creative nor spectator loses it and stops flying.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Abilities change only on the server, and onUpdateAbilities sends the new state to the
		// client.
		if (player.level().isClientSide())
			return;
		boolean fullSet = countEquippedCobraxitePieces(player) >= 4;
		// Checking mayfly first means abilities are changed and resent only when they actually
		// change, not on every tick.
		if (fullSet && !player.getAbilities().mayfly) {
			player.getAbilities().mayfly = true;
			player.onUpdateAbilities();
		} else if (!fullSet && player.getAbilities().mayfly && !player.isCreative() && !player.isSpectator()) {
			// Creative and spectator players are skipped because their game mode grants flight,
			// and clearing it would ground them.
			player.getAbilities().mayfly = false;
			// Clearing flying as well makes a player who is airborne when the set breaks fall.
			player.getAbilities().flying = false;
			player.onUpdateAbilities();
		}
	}

	/**
	 * Each subclass only fixes the piece type, so each piece is built from properties alone.
	 */
	public static class Helmet extends CobraxiteArmorItem {
		public Helmet(Item.Properties properties) {
			super(ArmorItem.Type.HELMET, properties);
		}
	}

	public static class Chestplate extends CobraxiteArmorItem {
		public Chestplate(Item.Properties properties) {
			super(ArmorItem.Type.CHESTPLATE, properties);
		}
	}

	public static class Leggings extends CobraxiteArmorItem {
		public Leggings(Item.Properties properties) {
			super(ArmorItem.Type.LEGGINGS, properties);
		}
	}

	public static class Boots extends CobraxiteArmorItem {
		public Boots(Item.Properties properties) {
			super(ArmorItem.Type.BOOTS, properties);
		}
	}
}
