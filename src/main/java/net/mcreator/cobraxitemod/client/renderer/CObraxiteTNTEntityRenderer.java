// Placeholder for missing art: draws the primed Cobraxite TNT with its block model.
package net.mcreator.cobraxitemod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cobraxitemod.client.model.ModelCobraxite_TNTBlock_Converted;
import net.mcreator.cobraxitemod.entity.CObraxiteTNTEntityEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws every primed Cobraxite TNT entity with one block model baked when the renderer is built.
 */
public class CObraxiteTNTEntityRenderer extends EntityRenderer<CObraxiteTNTEntityEntity> {
	private static final ResourceLocation TEXTURE = ResourceLocation.parse("cobraxite_mod:textures/entities/c_obraxite_tnt_entity.png");
	private final ModelCobraxite_TNTBlock_Converted<CObraxiteTNTEntityEntity> model;

	public CObraxiteTNTEntityRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The layer under LAYER_LOCATION must already be registered from createBodyLayer when
		// renderers are created, or baking it fails.
		this.model = new ModelCobraxite_TNTBlock_Converted<>(context.bakeLayer(ModelCobraxite_TNTBlock_Converted.LAYER_LOCATION));
	}

	@Override
	public void render(CObraxiteTNTEntityEntity entity, float entityYaw, float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
		// Overlay 0 and color -1 (every channel at 255) draw the model untinted. The pose stack is
		// not changed, so the cube keeps the incoming pose and does not turn with yaw.
		model.renderToBuffer(poseStack, buffer, packedLight, 0, -1);
	}

	@Override
	public ResourceLocation getTextureLocation(CObraxiteTNTEntityEntity entity) {
		// Every entity shares the one texture.
		return TEXTURE;
	}
}
