/*
 * Builds a fixed three-part entity model, with handle, arc and slime_cube parts, on a 32x32
 * texture. createBodyLayer describes the mesh under named parts; a renderer bakes it via
 * LAYER_LOCATION and passes the root to the constructor, which picks the three top-level parts out
 * by those same names. renderToBuffer then draws them in a fixed order with one shared light,
 * overlay and color. setupAnim is empty, so every part keeps the pose set in createBodyLayer
 * whatever the entity's state.
 */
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
 * The entity type parameter is never read, so this model can pair with any entity renderer.
 */
public class ModelKSTICK3<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "model_kstick_3"), "main");
	/**
	 * Each field holds a top-level part whose own child sub-parts, added in createBodyLayer,
	 * render along with it.
	 */
	public final ModelPart handle;
	public final ModelPart arc;
	public final ModelPart slime_cube;

	/**
	 * @param root The root model part which is used to look up child model parts.
	 */
	public ModelKSTICK3(ModelPart root) {
		// These names must match the addOrReplaceChild names used in createBodyLayer; renaming one
		// side without the other breaks this lookup.
		this.handle = root.getChild("handle");
		this.arc = root.getChild("arc");
		this.slime_cube = root.getChild("slime_cube");
	}

	/**
	 * @return the layer definition holding this model's parts, on a 32x32 texture.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The handle is four boxes stacked along Y around a pivot at y 12.5. addBox takes a corner
		// and then a size in model units, so the first box spans y 4.34 to 7.46 around that pivot,
		// and texOffs picks each box's corner on the 32x32 texture.
		PartDefinition handle = partdefinition.addOrReplaceChild("handle", CubeListBuilder.create().texOffs(3, 15).addBox(-1.68F, 4.34F, -0.98F, 2.32F, 3.12F, 1.96F, new CubeDeformation(0.0F))
		.texOffs(3, 13).addBox(-1.81F, 1.54F, -1.21F, 2.62F, 3.12F, 2.42F, new CubeDeformation(0.0F))
		.texOffs(4, 16).addBox(-1.56F, -6.06F, -1.08F, 2.28F, 3.12F, 2.16F, new CubeDeformation(0.0F))
		.texOffs(3, 16).addBox(-1.46F, -8.66F, -1.08F, 2.16F, 3.12F, 2.16F, new CubeDeformation(0.0F)), PartPose.offset(-0.02F, 12.5F, 0.0F));

		// offsetAndRotation takes an offset and then X, Y and Z rotations in radians, and 0.3927
		// is about 22.5 degrees. The opposite Z signs here and on the next two segments tilt them
		// alternately left and right.
		handle.addOrReplaceChild("handle_05_r1", CubeListBuilder.create().texOffs(5, 8).addBox(-0.86F, -1.56F, -0.82F, 1.72F, 3.12F, 1.64F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.06F, -1.9F, 0.0F, 0.0F, 0.0F, -0.3927F));

		handle.addOrReplaceChild("handle_04_r1", CubeListBuilder.create().texOffs(4, 15).addBox(-0.94F, -1.56F, -0.88F, 1.88F, 3.12F, 1.76F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.04F, 0.4F, 0.0F, 0.0F, 0.0F, 0.3927F));

		handle.addOrReplaceChild("handle_01_r1", CubeListBuilder.create().texOffs(7, 15).addBox(-0.86F, -1.56F, -0.78F, 1.72F, 3.12F, 1.56F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.16F, 8.3F, 0.0F, 0.0F, 0.0F, -0.3927F));

		// -0.7854 is about -45 degrees about Z, a steeper tilt than the other handle segments.
		handle.addOrReplaceChild("handle_00_r1", CubeListBuilder.create().texOffs(7, 17).addBox(-0.64F, -1.06F, -0.64F, 1.28F, 2.12F, 1.28F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.04F, 10.3F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// The arc's own two boxes and all its children are placed relative to the pivot (-4.2636,
		// -3.6669, 0).
		PartDefinition arc = partdefinition.addOrReplaceChild("arc", CubeListBuilder.create().texOffs(16, 0).addBox(4.1365F, 0.2531F, -1.18F, 2.36F, 4.2918F, 2.36F, new CubeDeformation(0.0F))
		.texOffs(2, 16).addBox(-6.0264F, 3.8569F, -0.78F, 1.72F, 3.12F, 1.56F, new CubeDeformation(0.0F)), PartPose.offset(-4.2636F, -3.6669F, 0.0F));

		arc.addOrReplaceChild("arc_24_r1", CubeListBuilder.create().texOffs(8, 16).addBox(-1.16F, -2.36F, -0.98F, 2.32F, 3.92F, 1.96F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.6264F, 2.9169F, 0.0F, 0.0F, 0.0F, 0.3927F));

		arc.addOrReplaceChild("arc_23_r1", CubeListBuilder.create().texOffs(16, 25).addBox(-0.04F, -0.36F, -0.64F, 0.68F, 1.42F, 0.68F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.5864F, 9.0169F, 0.3F, 0.0F, 0.0F, -0.7854F));

		arc.addOrReplaceChild("arc_22_r1", CubeListBuilder.create().texOffs(24, 24).addBox(-0.64F, -1.06F, -0.64F, 1.28F, 2.12F, 1.28F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8864F, 7.7169F, 0.0F, 0.0F, 0.0F, -0.3927F));

		// This segment and the next are long boxes (6.3918 and 5.7918 units) tilted by -22.5 and
		// +22.5 degrees about Z, and together they form the top span of the arc.
		arc.addOrReplaceChild("arc_13_r1", CubeListBuilder.create().texOffs(0, 8).addBox(-0.7821F, -1.18F, -1.18F, 6.3918F, 2.36F, 2.36F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.8335F, 1.099F, 0.0F, 0.0F, 0.0F, -0.3927F));

		arc.addOrReplaceChild("arc_12_r1", CubeListBuilder.create().texOffs(0, 17).addBox(-0.6821F, -0.6821F, -1.18F, 5.7918F, 2.2621F, 2.36F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.4165F, -1.151F, 0.0F, 0.0F, 0.0F, 0.3927F));

		arc.addOrReplaceChild("arc_00_r1", CubeListBuilder.create().texOffs(0, 16).addBox(-1.18F, -1.2959F, -1.18F, 2.36F, 4.5918F, 2.36F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9165F, 5.149F, 0.0F, 0.0F, 0.0F, 0.3927F));

		// The empty CubeListBuilder makes this part only a pivot at (-4.25, 0.75, 0), so the
		// child's rotation turns its cubes about that point.
		PartDefinition slime_cube = partdefinition.addOrReplaceChild("slime_cube", CubeListBuilder.create(), PartPose.offset(-4.25F, 0.75F, 0.0F));

		// Two cubes share the child's origin, an inner one 2.394 units wide (half-extent 1.197)
		// and an outer one 3.8 wide (half-extent 1.9). The 45-degree X and Z rotations tip both
		// cubes onto a corner.
		slime_cube.addOrReplaceChild("slime_inner_r1", CubeListBuilder.create().texOffs(16, 11).addBox(-1.197F, -1.197F, -1.197F, 2.394F, 2.394F, 2.394F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-1.9F, -1.9F, -1.9F, 3.8F, 3.8F, 3.8F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.7854F));
		// The 32x32 size must match the texture's real size, or every texOffs position above maps
		// to the wrong pixels.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so limb swing, age and head angles have no effect on any part.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * All three parts draw into the same poseStack and buffer, and each applies its own pose and
	 * its children's poses while rendering.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		handle.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		arc.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		slime_cube.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

}
