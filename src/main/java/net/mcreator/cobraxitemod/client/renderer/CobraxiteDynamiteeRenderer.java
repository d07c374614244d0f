// Placeholder for missing art: draws the thrown dynamite with its stick model.
package net.mcreator.cobraxitemod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cobraxitemod.client.model.Modeldynamite_Converted2_Converted;
import net.mcreator.cobraxitemod.entity.CobraxiteDynamiteeEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws every thrown Cobraxite dynamite with a stick-and-fuse model baked once in the constructor.
 */
public class CobraxiteDynamiteeRenderer extends EntityRenderer<CobraxiteDynamiteeEntity> {
	private static final ResourceLocation TEXTURE = ResourceLocation.parse("cobraxite_mod:textures/entities/cobraxite_dynamitee.png");
	private final Modeldynamite_Converted2_Converted<CobraxiteDynamiteeEntity> model;

	public CobraxiteDynamiteeRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Baking needs the dynamite layer to be registered from its createBodyLayer before
		// renderers are built.
		this.model = new Modeldynamite_Converted2_Converted<>(context.bakeLayer(Modeldynamite_Converted2_Converted.LAYER_LOCATION));
	}

	@Override
	public void render(CobraxiteDynamiteeEntity entity, float entityYaw, float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
		// Color -1 sets all channels to 255 and overlay is 0, so nothing tints the model. No
		// rotation or translation is pushed, so entityYaw and partialTick are unused.
		model.renderToBuffer(poseStack, buffer, packedLight, 0, -1);
	}

	@Override
	public ResourceLocation getTextureLocation(CobraxiteDynamiteeEntity entity) {
		// The same texture is returned for every dynamite entity.
		return TEXTURE;
	}
}
