/*
 * Kotlin property reference named completeScan on ScanIntents; the static COMPLETE_SCAN instance's
 * get returns the receiver's openAccountReplenishmentIntent field, and the cast fails for any
 * other receiver type.
 */
package app.camera;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CompleteScanRef extends PropertyReference1Impl {
    public static final CompleteScanRef COMPLETE_SCAN = new CompleteScanRef(ScanIntents.class, "completeScan", "getCompleteScan()Lru/evlarex/mvi/UiIntentFactory1;",
            0);

    @Override
    public final Object get(Object receiver) {
        return ((ScanIntents) receiver).openAccountReplenishmentIntent;
    }

    public CompleteScanRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
