// Placeholder for missing art: one box per part the cobra animations name.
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
 * An entity model whose body part carries the neck, head and tail as children. Rendering the body
 * draws every child with it, so each child follows the body's transform, and the head also follows
 * the neck.
 */
public class ModelCobraModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Names the layer whose baked root the constructor expects; it must be built from
	 * createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "model_cobra_model"), "main");
	public final ModelPart body;
	public final ModelPart neck;
	public final ModelPart head;
	public final ModelPart tail;

	/**
	 * getChild throws when a name is absent, so these names and this nesting must match
	 * createBodyLayer and the part names the cobra animations target.
	 */
	public ModelCobraModel(ModelPart root) {
		this.body = root.getChild("body");
		this.neck = body.getChild("neck");
		this.head = neck.getChild("head");
		this.tail = body.getChild("tail");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The body pivots at y 23 and its box spans y -2 to 1 around it, so it fills model y 21 to
		// 24 and rests on the ground line at 24; it runs 12 units front to back, from z -6 to 6.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -2.0F, -6.0F, 4.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 23.0F, 0.0F));
		// Negative y points up in model space, so the neck rises 8 units from a pivot at the
		// body's front top (y -1, z -5 from the body).
		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 15).addBox(-1.5F, -8.0F, -1.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.0F, -5.0F));
		// The head pivots at the neck's top, 8 units up, so turning the neck swings the head with
		// it.
		neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(12, 15).addBox(-2.5F, -2.0F, -4.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -8.0F, 0.0F));
		// The tail starts at the body's back face (z 6) and reaches 10 more units behind it.
		body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(32, 0).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 6.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Does nothing, so parts are not posed from the entity's movement, look or age.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
