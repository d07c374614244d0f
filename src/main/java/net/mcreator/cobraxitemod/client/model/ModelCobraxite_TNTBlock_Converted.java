// Placeholder for missing art: a single block-sized box.
package net.mcreator.cobraxitemod.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * An entity model made of a single 16-unit cube, one block in size.
 */
public class ModelCobraxite_TNTBlock_Converted<T extends Entity> extends EntityModel<T> {
	/**
	 * Names the layer that the TNT renderer bakes; the constructor looks up the part by the name
	 * given in createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "model_cobraxite_tnt_block_converted"), "main");
	public final ModelPart block;

	public ModelCobraxite_TNTBlock_Converted(ModelPart root) {
		this.block = root.getChild("block");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The box spans -8 to 8 on x and z and -16 to 0 on y around a pivot at y 24, so it fills
		// model y 8 to 24 and stands on the ground line.
		partdefinition.addOrReplaceChild("block", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// A 16-unit cube unwraps to 2×(16+16) = 64 by 16+16 = 32 texels from offset 0,0, so it
		// uses the full width and the top half of this 64×64 texture.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Does nothing, so the cube is never posed from the entity.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		block.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
