/*
 * Adds a knockback-stick behaviour to every Item: a melee hit flings the target, a right-click at
 * a nearby block launches the player away from it, and the tooltip shows durability and cooldowns.
 * Each injection returns early unless the item is a KnockbackStickItem. Hit and dash write their
 * cooldown end ticks into the player's persistent data under separate keys, and each reads the
 * other's key so one CooldownSyncPayload can carry both remaining times to the client. Both
 * cooldowns shrink by the same amount per level of the cobraxite_mod:cooldown enchantment.
 */
package net.mcreator.cobraxitemod.mixin;

import java.util.List;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.item.KnockbackStickItem;
import net.mcreator.cobraxitemod.network.CooldownSyncPayload;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets every Item, so each injection below first checks for KnockbackStickItem and returns
 * early for any other item, letting vanilla behaviour run.
 */
@Mixin(Item.class)
public abstract class TestItemKnockbackMixin {
	/**
	 * Key of the data-driven cooldown enchantment; it is resolved against the level's registry at
	 * use time, so no holder is kept here.
	 */
	private static final ResourceKey<Enchantment> COOLDOWN_ENCHANTMENT_KEY
			= ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "cooldown"));

	/**
	 * Cooldown lengths in game ticks, 20 per second: 300 is 15 seconds for hits and 200 is 10
	 * seconds for dashes.
	 */
	private static final int BASE_COOLDOWN_TICKS = 300;
	private static final int DASH_COOLDOWN_TICKS = 200;

	/**
	 * Resolves the enchantment through the level's registry and reads its level on the stack,
	 * giving 0 if the registry or entry is absent or the stack lacks the enchantment.
	 */
	private static int getCooldownEnchantLevel(ItemStack stack, Level level) {
		return level.registryAccess().lookup(Registries.ENCHANTMENT)
				.flatMap(reg -> reg.get(COOLDOWN_ENCHANTMENT_KEY))
				.map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, stack))
				.orElse(0);
	}

	/**
	 * Ticks removed from both base cooldowns; levels outside 1 to 3 give no reduction. At level 3
	 * the dash drops to 200 - 140 = 60 ticks, so the 20-tick floor used by callers is never
	 * reached with these values.
	 */
	private static int getReductionTicks(int enchantLevel) {
		return switch (enchantLevel) {
			case 1 -> 60;
			case 2 -> 100;
			case 3 -> 140;
			default -> 0;
		};
	}

	/**
	 * Runs before vanilla hurtEnemy and always cancels it for the stick, so only the logic below
	 * applies to that item.
	 */
	@Inject(method = "hurtEnemy", at = @At("HEAD"), cancellable = true)
	private void cobraxite$knockback(ItemStack stack, LivingEntity target, LivingEntity attacker, CallbackInfoReturnable<Boolean> cir) {
		// The cast through Object is needed because the mixin class is not related to
		// KnockbackStickItem at compile time.
		if (!((Object) this instanceof KnockbackStickItem)) return;

		// degrees to radians
		float yRad = attacker.getYRot() * 0.017453292F;
		// The attacker's facing is turned into a horizontal unit vector: a yaw of 90 degrees gives
		// kbX = 1 and kbZ close to 0.
		double kbX = Math.sin(yRad);
		double kbZ = -Math.cos(yRad);

		target.knockback(3.6D, kbX, kbZ);

		Vec3 motion = target.getDeltaMovement();
		// Vanilla knockback is applied first, then its horizontal result is scaled by 1.8 and the
		// vertical speed is forced to 0.56, giving a fixed upward pop on top of the boosted push.
		target.setDeltaMovement(motion.x * 1.8, 0.56, motion.z * 1.8);
		// Marks the velocity as changed so the new motion reaches clients.
		target.hurtMarked = true;

		// Durability, particles and sound run only on the server; the knockback above runs on both
		// sides.
		if (!attacker.level().isClientSide()) {
			boolean isCreative = attacker instanceof Player p && p.getAbilities().instabuild;

			if (!isCreative) {
				// One use costs one point; with a max damage of 64, the hit that would reach 64
				// removes the item instead of setting that value. Creative players take no wear.
				int newDamage = stack.getDamageValue() + 1;
				if (newDamage >= stack.getMaxDamage()) {
					stack.shrink(1);
				} else {
					stack.setDamageValue(newDamage);
				}
			}

			if (attacker.level() instanceof ServerLevel serverLevel) {
				serverLevel.sendParticles(
						new BlockParticleOption(ParticleTypes.BLOCK,
								CobraxiteModModBlocks.COBRAXITE_SLIME_BLOCK.get().defaultBlockState()),
						target.getX(),
						target.getY() + target.getBbHeight() / 2.0,
						target.getZ(),
						25, 0.3, 0.3, 0.3, 0.15
				);
				serverLevel.playSound(null, target.getX(), target.getY(), target.getZ(),
						SoundEvents.SLIME_BLOCK_PLACE, SoundSource.PLAYERS, 1.0F, 1.0F);
			}
		}

		if (attacker instanceof Player player) {
			int enchantLevel = getCooldownEnchantLevel(stack, player.level());
			int reductionTicks = getReductionTicks(enchantLevel);
			// Example: a level 2 enchantment gives max(20, 300 - 100) = 200 ticks. The end tick is
			// stored as absolute game time, so other code can compare it with the current tick.
			int finalCooldown = Math.max(20, BASE_COOLDOWN_TICKS - reductionTicks);
			long currentTick = player.level().getGameTime();
			player.getPersistentData().putLong("cobraxite_attack_cooldown", currentTick + finalCooldown);

			if (player instanceof ServerPlayer serverPlayer) {
				long dashEnd = player.getPersistentData().getLong("cobraxite_dash_cooldown");
				// Dash time left is the stored end tick minus now, clamped at 0 when the dash is
				// ready or was never used (a missing key reads as 0).
				int dashRemaining = (int) Math.max(0, dashEnd - currentTick);
				PacketDistributor.sendToPlayer(serverPlayer, new CooldownSyncPayload(finalCooldown, BASE_COOLDOWN_TICKS, dashRemaining, DASH_COOLDOWN_TICKS));
			}
		}

		// Reports the hit as handled and skips the vanilla method.
		cir.setReturnValue(true);
	}

	/**
	 * Dash on right-click: while the stick is off cooldown and the player looks at a block within
	 * 6 blocks, the player is thrown away from that block.
	 */
	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void cobraxite$dash(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
		ItemStack stack = player.getItemInHand(hand);
		if (!(stack.getItem() instanceof KnockbackStickItem)) return;

		long currentTick = level.getGameTime();
		long cooldownEnd = player.getPersistentData().getLong("cobraxite_dash_cooldown");
		// During the cooldown the use fails on this side without reaching vanilla.
		if (currentTick < cooldownEnd) {
			cir.setReturnValue(InteractionResultHolder.fail(stack));
			return;
		}

		Vec3 eyePos = player.getEyePosition();
		Vec3 lookVec = player.getViewVector(1.0F);
		Vec3 endPos = eyePos.add(lookVec.scale(6.0));

		BlockHitResult hitResult = level.clip(new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		// With no block in reach nothing is cancelled, so vanilla use runs and no cooldown starts.
		if (hitResult.getType() != HitResult.Type.BLOCK) {
			return;
		}

		if (!level.isClientSide()) {
			double kbX = -lookVec.x * 1.8;
			double kbZ = -lookVec.z * 1.8;
			// The push is opposite the look direction. Vertical speed is at least 0.5: looking
			// straight down gives 1.5 + 0.4 = 1.9, while looking level gives 0.4, which is raised
			// to 0.5.
			double kbY = Math.max(0.5, -lookVec.y * 1.5 + 0.4);

			player.setDeltaMovement(kbX, kbY, kbZ);
			player.hurtMarked = true;

			if (level instanceof ServerLevel serverLevel) {
				serverLevel.sendParticles(
						new BlockParticleOption(ParticleTypes.BLOCK,
								CobraxiteModModBlocks.COBRAXITE_SLIME_BLOCK.get().defaultBlockState()),
						player.getX(), player.getY() + 0.2, player.getZ(),
						20, 0.3, 0.1, 0.3, 0.1
				);
				serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
						SoundEvents.SLIME_BLOCK_PLACE, SoundSource.PLAYERS, 1.0F, 1.0F);
			}

			int enchantLevel = getCooldownEnchantLevel(stack, level);
			int reductionTicks = getReductionTicks(enchantLevel);
			// Same reduction as for hits, applied to the 200-tick base; level 1 gives 140 ticks.
			int finalCooldown = Math.max(20, DASH_COOLDOWN_TICKS - reductionTicks);
			player.getPersistentData().putLong("cobraxite_dash_cooldown", currentTick + finalCooldown);

			player.getPersistentData().putBoolean("cobraxite_dash_active", true);
			// Marks a dash as active and stores its expiry 200 ticks from now, read back through
			// the same persistent-data keys.
			player.getPersistentData().putLong("cobraxite_dash_expire", currentTick + 200L);

			if (player instanceof ServerPlayer serverPlayer) {
				long attackEnd = player.getPersistentData().getLong("cobraxite_attack_cooldown");
				int attackRemaining = (int) Math.max(0, attackEnd - currentTick);
				PacketDistributor.sendToPlayer(serverPlayer, new CooldownSyncPayload(attackRemaining, BASE_COOLDOWN_TICKS, finalCooldown, DASH_COOLDOWN_TICKS));
			}
		}

		// Reports success on both sides so the hand swing plays on the client while the server
		// holds the result.
		cir.setReturnValue(InteractionResultHolder.sidedSuccess(stack, level.isClientSide()));
	}

	@Inject(method = "appendHoverText", at = @At("TAIL"))
	private void cobraxite$tooltip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag, CallbackInfo ci) {
		if (!((Object) this instanceof KnockbackStickItem)) return;

		int remaining = Math.max(0, stack.getMaxDamage() - stack.getDamageValue());
		tooltip.add(Component.translatable("item.cobraxite_mod.knockback_stick.hits_remaining", remaining, stack.getMaxDamage())
				.withStyle(ChatFormatting.AQUA));

		// Reads the enchantment by matching keys in the stack's own enchantment list, since this
		// method has no Level to resolve the registry through as getCooldownEnchantLevel does.
		int enchantLevel = 0;
		for (var entry : stack.getEnchantments().entrySet()) {
			if (entry.getKey().is(COOLDOWN_ENCHANTMENT_KEY)) {
				enchantLevel = entry.getIntValue();
				break;
			}
		}

		int reductionTicks = getReductionTicks(enchantLevel);

		// Integer division truncates: level 1 gives (300 - 60) / 20 = 12 seconds.
		int cooldownSeconds = (BASE_COOLDOWN_TICKS - reductionTicks) / 20;
		tooltip.add(Component.translatable("item.cobraxite_mod.knockback_stick.cooldown", cooldownSeconds)
				.withStyle(ChatFormatting.GRAY));

		tooltip.add(Component.translatable("item.cobraxite_mod.knockback_stick.dash")
				.withStyle(ChatFormatting.LIGHT_PURPLE));

		// Mirrors the dash formula in cobraxite$dash; level 1 gives 140 ticks, shown as 7 seconds.
		int dashTicks = Math.max(20, DASH_COOLDOWN_TICKS - reductionTicks);
		int dashCooldownSeconds = dashTicks / 20;
		tooltip.add(Component.translatable("item.cobraxite_mod.knockback_stick.dash_cooldown", dashCooldownSeconds)
				.withStyle(ChatFormatting.GRAY));

		tooltip.add(Component.translatable("item.cobraxite_mod.knockback_stick.repair")
				.withStyle(ChatFormatting.DARK_GREEN));
	}

	/**
	 * Returning false for every repair item means no material can repair the stick through
	 * isValidRepairItem.
	 */
	@Inject(method = "isValidRepairItem", at = @At("HEAD"), cancellable = true)
	private void cobraxite$noVanillaRepair(ItemStack toRepair, ItemStack repair, CallbackInfoReturnable<Boolean> cir) {
		if (!(toRepair.getItem() instanceof KnockbackStickItem)) return;
		cir.setReturnValue(false);
	}
}
