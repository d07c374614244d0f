/*
 * Renders the cobra entity with one fixed texture and a 0.5 shadow radius. The model it renders is
 * a subclass whose pose comes from keyframe animations tied to the entity's animation states.
 * AnimatedModel keeps an anonymous HierarchicalModel that shares the same baked root part, so
 * HierarchicalModel's animate helper can move the very parts the cobra model draws. On each
 * setupAnim call the parts are reset, then the attack, attack-prepare, walk, look-around and idle
 * animations are applied in that order.
 */
package net.mcreator.cobraxitemod.client.renderer;

import net.mcreator.cobraxitemod.client.model.ModelCobraModel;
import net.mcreator.cobraxitemod.client.model.animations.CobraAnimation;
import net.mcreator.cobraxitemod.entity.CobraEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CobraRenderer extends MobRenderer<CobraEntity, ModelCobraModel<CobraEntity>> {
    /**
     * The texture location is parsed once per renderer and returned for every cobra, whatever its
     * state.
     */
    private final ResourceLocation entityTexture = ResourceLocation.parse("cobraxite_mod:textures/entities/cobra-java.png");

    public CobraRenderer(EntityRendererProvider.Context context) {
        // The model is baked from ModelCobraModel.LAYER_LOCATION and wrapped so animations run on
        // it; 0.5f is the shadow radius.
        super(context, new AnimatedModel(context.bakeLayer(ModelCobraModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(CobraEntity entity) {
        return entityTexture;
    }

    private static final class AnimatedModel extends ModelCobraModel<CobraEntity> {
        private final ModelPart root;
        /**
         * root() hands back the outer model's root part, so anything animate changes here shows up
         * when the outer model renders.
         */
        private final HierarchicalModel<CobraEntity> animator = new HierarchicalModel<>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(CobraEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Every part goes back to its default pose first, so the previous frame's
                // transforms do not build up. animate only acts while the given AnimationState is
                // started. The walk animation plays at 1.4 times normal speed.
                root().getAllParts().forEach(ModelPart::resetPose);
                animate(entity.attackAnimationState, CobraAnimation.ATTACK, ageInTicks, 1f);
                animate(entity.attackPrepareAnimationState, CobraAnimation.ATTACK_PREPARE, ageInTicks, 1f);
                animate(entity.walkAnimationState, CobraAnimation.WALK, ageInTicks, 1.4f);
                animate(entity.lookAroundAnimationState, CobraAnimation.LOOK_AROUND, ageInTicks, 1f);
                animate(entity.idleAnimationState, CobraAnimation.IDLE, ageInTicks, 1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        @Override
        public void setupAnim(CobraEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The limb, head and age values are all passed to the shared animator, which uses only
            // ageInTicks and the entity's animation states.
            animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
