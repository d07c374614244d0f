// Stand-in for Minecraft's item (the mixin targets hurtEnemy, use, appendHoverText and isValidRepairItem live here).
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item implements ItemLike {
	protected final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public String getDescriptionId() {
		var id = BuiltInRegistries.ITEM.getKey(this);
		return "item." + id.getNamespace() + "." + id.getPath();
	}

	/**
	 * Always passes here, while the game's default starts eating when the stack is food.
	 */
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
	}

	public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
		return false;
	}

	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 0;
	}

	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.NONE;
	}

	public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
		return false;
	}

	public boolean isPiglinCurrency(ItemStack stack) {
		return stack.is(Items.GOLD_INGOT);
	}

	public boolean isEnchantable(ItemStack stack) {
		return stack.getMaxStackSize() == 1 && stack.isDamageableItem();
	}

	public int getEnchantmentValue() {
		return 0;
	}

	/** What the player looks at within reach (4.5 blocks), as bucket use and the like need. */
	public static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluidMode) {
		// Fixed at 4.5, ignoring the player's block interaction range attribute that the game
		// reads.
		Vec3 eye = player.getEyePosition();
		return level.clip(new ClipContext(eye, eye.add(player.getViewVector(1.0F).scale(4.5)), ClipContext.Block.OUTLINE, fluidMode, player));
	}

	public interface TooltipContext {
		TooltipContext EMPTY = () -> null;

		@Nullable
		HolderLookup.Provider registries();

		static TooltipContext of(@Nullable Level level) {
			return level == null ? EMPTY : level::registryAccess;
		}
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;
		Rarity rarity = Rarity.COMMON;
		boolean fireResistant;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties fireResistant() {
			this.fireResistant = true;
			return this;
		}
	}

	int defaultMaxDamage() {
		return properties.maxDamage;
	}

	int defaultMaxStackSize() {
		return properties.maxStackSize;
	}
}
