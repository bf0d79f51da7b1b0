/*
 * Kotlin property reference for ScanIntents.toggleTorch as the shared TOGGLE_TORCH instance; get
 * casts its receiver to ScanIntents and returns toggleTorchIntent, throwing ClassCastException for
 * other types.
 */
package app.camera;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleTorchRef extends PropertyReference1Impl {
    public static final ToggleTorchRef TOGGLE_TORCH = new ToggleTorchRef(ScanIntents.class, "toggleTorch", "getToggleTorch()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ScanIntents) receiver).toggleTorchIntent;
    }

    public ToggleTorchRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
