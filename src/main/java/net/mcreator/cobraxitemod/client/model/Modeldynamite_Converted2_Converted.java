// Placeholder for missing art: a stick and its fuse.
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
 * An entity model with two root parts, a stick and a fuse. Neither is the other's child, so
 * renderToBuffer has to draw both of them.
 */
public class Modeldynamite_Converted2_Converted<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "modeldynamite_converted_2_converted"), "main");
	public final ModelPart stick;
	public final ModelPart fuse;

	/**
	 * Both names must match createBodyLayer, or getChild throws.
	 */
	public Modeldynamite_Converted2_Converted(ModelPart root) {
		this.stick = root.getChild("stick");
		this.fuse = root.getChild("fuse");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The stick is 3×8×3 and rises from model y 24 up to 16.
		partdefinition.addOrReplaceChild("stick", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -8.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// The fuse is pivoted at y 16 and its box spans y -2 to 0, so it fills y 14 to 16, inside
		// the top of the stick.
		partdefinition.addOrReplaceChild("fuse", CubeListBuilder.create().texOffs(12, 0).addBox(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 16.0F, 0.0F));
		// The stick unwraps to 2×(3+3) = 12 by 3+8 = 11 texels at 0,0, and the fuse to 4 by 3 at
		// 12,0, so together they fill the 16 columns of this 16×16 texture exactly.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * Does nothing, so neither part moves with the entity.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		stick.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		fuse.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
