/*
 * Hooks the return of method_52814 on class_742. When the item in slot field_6169 is field_8575
 * and carries a field_49617 profile with an id, the hook replaces the returned class_8685 with the
 * one that class_310's method_1582 provides for that profile.
 */
package com.lornefen.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public abstract class AbstractClientPlayerEntityMixin {

    // When the player wears a player head with a profile, render them with that profile's skin.
    @Inject(method = "method_52814", at = @At("RETURN"), cancellable = true)
    private void lornefen$useHeadOwnerSkin(CallbackInfoReturnable<class_8685> cir) {
        class_742 self = (class_742)(Object)this;
        class_1799 helmet = self.method_6118(class_1304.field_6169);
        // Each early return leaves the value method_52814 already computed in place, so any other
        // case keeps its normal result.
        if (!helmet.method_31574(class_1802.field_8575)) return;
        class_9296 profileComponent = helmet.method_57824(class_9334.field_49617);
        if (profileComponent == null) return;
        GameProfile disguiseProfile = profileComponent.comp_2413();
        if (disguiseProfile == null || disguiseProfile.getId() == null) return;
        class_8685 disguiseSkin = class_310.method_1551().method_1582().method_52862(disguiseProfile);
        // Overriding the return value at RETURN needs the injection to be declared cancellable.
        cir.setReturnValue(disguiseSkin);
    }
}
