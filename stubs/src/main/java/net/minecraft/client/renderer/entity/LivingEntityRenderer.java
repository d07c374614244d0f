// Stand-in for Minecraft's renderer of living entities through one model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M model;

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public M getModel() {
		return model;
	}

	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
		poseStack.pushPose();
		// Limb swing, head yaw and pitch are passed as zero, and no body turn, model flip or
		// render layers are applied as in the game.
		model.setupAnim(entity, 0f, 0f, entity.tickCount + partialTick, 0f, 0f);
		model.renderToBuffer(poseStack, buffer, packedLight, 0, -1);
		poseStack.popPose();
	}
}
