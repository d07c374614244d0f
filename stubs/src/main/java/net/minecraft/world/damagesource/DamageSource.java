// Stand-in for Minecraft's damage source.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Holds the DamageType itself rather than a registry holder, so is(DamageType) compares object
 * identity, where Minecraft compares registry keys.
 */
public class DamageSource {
	private final DamageType type;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Vec3 sourcePosition;

	public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 sourcePosition) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
		this.sourcePosition = sourcePosition;
	}

	public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(DamageType type) {
		this(type, null, null, null);
	}

	public boolean is(TagKey<DamageType> tag) {
		return tag.contains(type);
	}

	public boolean is(DamageType damageType) {
		return type == damageType;
	}

	public String getMsgId() {
		return type.msgId();
	}

	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}

	@Nullable
	public Entity getDirectEntity() {
		return directEntity;
	}

	@Nullable
	public Vec3 getSourcePosition() {
		return sourcePosition != null ? sourcePosition : directEntity != null ? directEntity.position() : null;
	}
}
