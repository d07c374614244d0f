// Stand-in for Minecraft's player: abilities, inventory, game mode, attack and tick events.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();
	protected GameType gameType = GameType.SURVIVAL;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The main hand is the inventory's selected slot. */
	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.items.get(inventory.selected) : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.items.set(inventory.selected, stack);
		else
			super.setItemSlot(slot, stack);
	}

	public void setGameMode(GameType gameType) {
		this.gameType = gameType;
		gameType.updatePlayerAbilities(abilities);
		onUpdateAbilities();
	}

	public void onUpdateAbilities() {
	}

	public boolean isCreative() {
		return gameType == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameType == GameType.SPECTATOR;
	}

	@Override
	public boolean isInvulnerableTo(DamageSource source) {
		// Only generic damage passes invulnerability here; Minecraft lets damage tagged to bypass
		// invulnerability through.
		return super.isInvulnerableTo(source) || abilities.invulnerable && !source.is(DamageTypes.GENERIC);
	}

	/** The first arrow held or carried; a creative player shoots a plain arrow without one. */
	public ItemStack getProjectile(ItemStack weapon) {
		// weapon is ignored, so only arrows count; Minecraft also takes what the weapon accepts,
		// like fireworks for crossbows.
		for (ItemStack held : new ItemStack[]{getOffhandItem(), getMainHandItem()})
			if (held.getItem() instanceof ArrowItem)
				return held;
		for (ItemStack stack : inventory.items)
			if (stack.getItem() instanceof ArrowItem)
				return stack;
		return abilities.instabuild ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
	}

	/** Hits the target with the attack damage; the held item's hurtEnemy follows a landed hit. */
	public void attack(Entity target) {
		// No crits, knockback, sweeps or cooldown scaling, unlike Minecraft's attack.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		if (target.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, this, this), damage)) {
			setLastHurtMob(target);
			if (target instanceof LivingEntity living)
				getMainHandItem().hurtEnemy(living, this);
		}
	}

	public ItemEntity drop(ItemStack stack, boolean randomly) {
		// randomly is ignored, with no throw velocity or pickup delay; Minecraft sets both.
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	@Override
	protected void travel() {
		if (abilities.flying) {
			move(net.minecraft.world.entity.MoverType.SELF, getDeltaMovement());
			setDeltaMovement(getDeltaMovement().scale(0.91));
		} else
			super.travel();
	}
}
