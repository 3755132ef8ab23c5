/*
 * Mixin injections into class_759 read the ViewmodelConfig singleton on every call and, when it is
 * enabled, change the matrix stack used to draw a held item or bare arm. The offset goes in first
 * and is mirrored in X for the arm that is not field_6183; rotation and scale follow, just before
 * the draw call. A redirect scales the first method_46416 translation in method_65816 by the swing
 * factors. Two hooks suppress the equip animation: one forces method_65910 to return true, the
 * other sets four shadowed floats to 1.0 after method_3220.
 */
package me.zhai.viewmodelchanger.client.mixin;

import me.zhai.viewmodelchanger.client.config.ViewmodelConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {

    /**
     * These shadowed floats of class_759 are only written here, all four set to 1.0 when
     * disableEquipAnimation is on.
     */
    @Shadow private float field_4043;
    @Shadow private float field_4052;
    @Shadow private float field_4053;
    @Shadow private float field_4051;

    /**
     * Shift AFTER runs this right after the method_22903 call inside method_3228, so the offset
     * applies to the matrix state from that point on.
     */
    @Inject(
            method = "method_3228",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22903()V", shift = At.Shift.AFTER)
    )
    private void viewmodelchanger$onBeforeRenderItem(
            class_742 player, float tickProgress, float pitch,
            class_1268 hand, float swingProgress, class_1799 stack, float equipProgress,
            class_4587 matrices, class_11659 queue, int light, CallbackInfo ci
    ) {
        ViewmodelConfig config = ViewmodelConfig.getInstance();

        if (config.enabled) {
            // When applyToHand is false, an empty stack (method_7960 true) returns before any
            // offset is applied.
            if (!config.applyToHand && stack.method_7960()) return;

            // Mirror the horizontal offset for the left arm
            class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
            // Hand field_5808 maps to method_6068 itself and any other hand to its method_5928
            // counterpart; for example, offsetX 0.2 gives +0.2 on the field_6183 arm and -0.2 on
            // the other, keeping both sides symmetric.
            if (arm == class_1306.field_6183) {
                matrices.method_22904(config.offsetX, config.offsetY, config.offsetZ);
            } else {
                matrices.method_22904(-config.offsetX, config.offsetY, config.offsetZ);
            }
        }
    }

    /**
     * With no shift this runs just before method_3233 is called, so rotation and scale stack onto
     * the offset applied earlier.
     */
    @Inject(
            method = "method_3228",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_759;method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V")
    )
    private void viewmodelchanger$onRenderItem(
            class_742 player, float tickProgress, float pitch,
            class_1268 hand, float swingProgress, class_1799 stack, float equipProgress,
            class_4587 matrices, class_11659 queue, int light, CallbackInfo ci
    ) {
        ViewmodelConfig config = ViewmodelConfig.getInstance();

        if (config.enabled) {
            // Each rotation multiplies onto the stack, so reordering X, Y and Z changes the final
            // pose whenever more than one angle is nonzero.
            matrices.method_22907(class_7833.field_40714.rotationDegrees((float) config.rotationX));
            matrices.method_22907(class_7833.field_40716.rotationDegrees((float) config.rotationY));
            matrices.method_22907(class_7833.field_40718.rotationDegrees((float) config.rotationZ));


            // Scale comes after rotation, so it acts along the already rotated axes; the config
            // doubles are narrowed to float.
            matrices.method_22905((float) config.scaleX, (float) config.scaleY, (float) config.scaleZ);
        }
    }

    /**
     * At the head of method_3219, before its own transforms, the arm gets the same mirrored
     * offset, but only when applyToHand is set.
     */
    @Inject(method = "method_3219", at = @At("HEAD"))
    private void viewmodelchanger$onBeforeRenderHand(
            class_4587 matrices, class_11659 queue, int light, float equipProgress,
            float swingProgress, class_1306 arm, CallbackInfo ci
    ) {
        ViewmodelConfig config = ViewmodelConfig.getInstance();

        if (config.enabled && config.applyToHand) {
            if (arm == class_1306.field_6183) {
                matrices.method_22904(config.offsetX, config.offsetY, config.offsetZ);
            } else {
                matrices.method_22904(-config.offsetX, config.offsetY, config.offsetZ);
            }
        }
    }

    /**
     * This runs just before the method_74405 call in method_3219, so rotation and scale apply to
     * the transform at that point.
     */
    @Inject(
            method = "method_3219",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_898;method_74405(Lnet/minecraft/class_742;)Lnet/minecraft/class_1007;")
    )
    private void viewmodelchanger$onRenderHand(
            class_4587 matrices, class_11659 queue, int light, float equipProgress,
            float swingProgress, class_1306 arm, CallbackInfo ci
    ) {
        ViewmodelConfig config = ViewmodelConfig.getInstance();

        if (config.enabled && config.applyToHand) {
            matrices.method_22907(class_7833.field_40714.rotationDegrees((float) config.rotationX));
            matrices.method_22907(class_7833.field_40716.rotationDegrees((float) config.rotationY));
            matrices.method_22907(class_7833.field_40718.rotationDegrees((float) config.rotationZ));
            matrices.method_22905((float) config.scaleX, (float) config.scaleY, (float) config.scaleZ);
        }
    }

    // Scales the swing translation per axis
    @Redirect(
            method = "method_65816",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_46416(FFF)V", ordinal = 0)
    )
    private void viewmodelchanger$onSwingArmTranslate(class_4587 instance, float x, float y, float z) {
        ViewmodelConfig config = ViewmodelConfig.getInstance();
        // Ordinal 0 replaces only the first method_46416 call in method_65816; for example, swingX
        // 0.5 halves the x part, and 1.0 on all axes leaves the motion unchanged.
        if (config.enabled) {
            instance.method_46416(
                    (float) (x * config.swingX),
                    (float) (y * config.swingY),
                    (float) (z * config.swingZ)
            );
        } else {
            // A redirect removes the original call, so the disabled path must make it itself or
            // the translation would be lost.
            instance.method_46416(x, y, z);
        }
    }

    @Inject(method = "method_65910", at = @At("HEAD"), cancellable = true)
    private void viewmodelchanger$onShouldSkipAnimation(class_1799 from, class_1799 to, CallbackInfoReturnable<Boolean> cir) {
        ViewmodelConfig config = ViewmodelConfig.getInstance();
        if (config.enabled && config.disableEquipAnimation) {
            // Because the injection is cancellable at HEAD, setting the return value makes
            // method_65910 return true for any pair of stacks without running its body.
            cir.setReturnValue(true);
        }
    }

    // Pins the hand heights so no equip animation plays
    @Inject(method = "method_3220", at = @At("TAIL"))
    private void viewmodelchanger$onUpdateHeldItems(CallbackInfo ci) {
        ViewmodelConfig config = ViewmodelConfig.getInstance();
        if (config.enabled && config.disableEquipAnimation) {
            // At TAIL, method_3220 has already updated these fields, so these writes override
            // whatever it computed.
            field_4043 = 1.0F;
            field_4052 = 1.0F;
            field_4053 = 1.0F;
            field_4051 = 1.0F;
        }
    }
}
