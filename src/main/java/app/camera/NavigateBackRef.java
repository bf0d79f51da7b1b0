/*
 * Kotlin property reference for ScanIntents.navigateBack; the shared NAVIGATE_BACK instance reads
 * navigateBackIntent from a ScanIntents receiver, and any other receiver type fails the cast with
 * ClassCastException.
 */
package app.camera;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackRef extends PropertyReference1Impl {
    public static final NavigateBackRef NAVIGATE_BACK = new NavigateBackRef(ScanIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
            0);

    @Override
    public final Object get(Object receiver) {
        return ((ScanIntents) receiver).navigateBackIntent;
    }

    public NavigateBackRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
