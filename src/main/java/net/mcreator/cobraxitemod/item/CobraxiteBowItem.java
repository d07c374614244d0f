/*
 * A bow that fires its own shot when released instead of the inherited one. releaseUsing hands
 * player releases to shootArrow, which reads the bow's enchantments by registry name, resolves the
 * ammunition, builds the arrow and scales it, then spawns it and charges ammo and durability. Each
 * arrow gets persistent-data tags holding a marker and the shooter's position at firing. Repairs
 * take the cobraxite ingot, and the tooltip gains three translated lines.
 */
package net.mcreator.cobraxitemod.item;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class CobraxiteBowItem extends BowItem {
	public CobraxiteBowItem() {
		super(new Item.Properties().stacksTo(1).durability(768).rarity(Rarity.COMMON));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.BOW;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		// With this long duration the draw lasts until release, and shootArrow measures the charge
		// as this value minus timeLeft.
		return 72000;
	}

	@Override
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		// Non-player entities that release the bow fire nothing.
		if (entity instanceof Player player) {
			shootArrow(level, player, stack, timeLeft);
		}
	}

	@Override
	public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
		return repair.is(CobraxiteModModItems.COBRAXITEINGOT.get());
	}

	@Override
	public boolean isEnchantable(ItemStack stack) {
		return true;
	}

	@Override
	public int getEnchantmentValue() {
		return 25;
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);
		tooltip.add(Component.translatable("item.cobraxite_mod.cobraxite_bow.damage").withStyle(ChatFormatting.AQUA));
		tooltip.add(Component.translatable("item.cobraxite_mod.cobraxite_bow.power_bonus").withStyle(ChatFormatting.GRAY));
		tooltip.add(Component.translatable("item.cobraxite_mod.cobraxite_bow.repair").withStyle(ChatFormatting.DARK_GREEN));
	}

	private void shootArrow(Level level, Player player, ItemStack stack, int timeLeft) {
		// Only the server spawns the arrow and consumes items, so the client does not create a
		// duplicate shot.
		if (level.isClientSide)
			return;

		ItemStack stackAmmo = player.getProjectile(stack);
		ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

		boolean hasInfinity = false;
		int powerLevel = 0;
		int punchLevel = 0;
		boolean hasFlame = false;

		// Enchantments are matched by substring of the registered name, so any enchantment whose
		// name contains one of these words counts, and if two entries match the same word, the
		// later one's level wins.
		for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
			String enchantName = entry.getKey().getRegisteredName();
			if (enchantName.contains("infinity"))
				hasInfinity = true;
			if (enchantName.contains("power"))
				powerLevel = entry.getValue();
			if (enchantName.contains("punch"))
				punchLevel = entry.getValue();
			if (enchantName.contains("flame"))
				hasFlame = true;
		}

		// A shot needs ammunition, creative mode or Infinity; otherwise the release does nothing.
		if (!stackAmmo.isEmpty() || player.getAbilities().instabuild || hasInfinity) {
			int useDuration = this.getUseDuration(stack, player);
			// The charge ticks are the elapsed use time: held for 10 ticks, timeLeft is 71990, so
			// 72000 minus 71990 gives 10.
			float power = BowItem.getPowerForTime(useDuration - timeLeft);

			// Charges too weak for a shot are dropped here, before any ammo or durability is
			// spent.
			if (power < 0.1F)
				return;

			// With no ammo, only Infinity or creative allows the shot, and a plain arrow stack
			// stands in for the missing ammunition.
			if (stackAmmo.isEmpty()) {
				if (!hasInfinity && !player.getAbilities().instabuild)
					return;
				stackAmmo = new ItemStack(Items.ARROW);
			}

			// Ammo is kept only when Infinity is present and the ammo is an ArrowItem; every other
			// ammo is spent.
			boolean usingAmmo = !(hasInfinity && stackAmmo.getItem() instanceof ArrowItem);

			AbstractArrow arrow;
			if (stackAmmo.getItem() instanceof ArrowItem arrowItem) {
				arrow = arrowItem.createArrow(level, stackAmmo, player, stack);
			} else {
				// Ammo that is not an ArrowItem still launches a plain arrow.
				arrow = new Arrow(level, player, new ItemStack(Items.ARROW), stack);
			}

			arrow.getPersistentData().putBoolean("CobraxiteBowArrow", true);
			arrow.getPersistentData().putDouble("CobraxiteShotX", player.getX());
			arrow.getPersistentData().putDouble("CobraxiteShotY", player.getEyeY());
			arrow.getPersistentData().putDouble("CobraxiteShotZ", player.getZ());

			// The arrow's base damage is tripled, and Power adds half its level plus 0.5; for
			// example, 2.0 becomes 6.0, and Power III adds 3 × 0.5 + 0.5 = 2.0, giving 8.0.
			double baseDmg = arrow.getBaseDamage() * 3;
			if (powerLevel > 0) {
				baseDmg += (powerLevel * 0.5) + 0.5;
			}
			arrow.setBaseDamage(baseDmg);

			if (punchLevel > 0) {
				// Punch is not applied here; its level is only stored as a byte under the
				// knockback key.
				arrow.getPersistentData().putByte("knockback", (byte) punchLevel);
			}

			if (hasFlame) {
				// Flame sets the arrow burning for 100 ticks.
				arrow.setRemainingFireTicks(100);
			}

			// Speed scales with charge up to 3.7 at full draw, with 0.2 inaccuracy.
			arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.7F, 0.2F);

			if (power >= 1.0F) {
				arrow.setCritArrow(true);
			}

			// Arrows shot in creative, or with Infinity on ArrowItem ammo, can only be picked up
			// by creative players, so free shots cannot be collected as items.
			if (player.getAbilities().instabuild || (hasInfinity && stackAmmo.getItem() instanceof ArrowItem)) {
				arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
			}

			level.addFreshEntity(arrow);
			level.gameEvent(player, GameEvent.PROJECTILE_SHOOT, player.position());
			// The pitch rises with charge and is varied at random by the level's random source.
			level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + power * 0.5F);

			// Creative players spend neither ammo nor durability.
			if (!player.getAbilities().instabuild) {
				if (usingAmmo && !stackAmmo.isEmpty()) {
					stackAmmo.shrink(1);
					if (stackAmmo.isEmpty()) {
						// An ammo stack shrunk to empty is also removed from the inventory.
						player.getInventory().removeItem(stackAmmo);
					}
				}
				// Each shot costs one point of durability on the slot of the hand in use.
				stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
			}
		}
	}
}
