/*
 * Kotlin property reference for ScanIntents.updateScanState as the shared UPDATE_SCAN_STATE
 * instance; get casts the receiver to ScanIntents and returns its updateScanStateIntent field, so
 * any other receiver fails the cast.
 */
package app.camera;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UpdateScanStateRef extends PropertyReference1Impl {
    public static final UpdateScanStateRef UPDATE_SCAN_STATE = new UpdateScanStateRef(ScanIntents.class, "updateScanState",
            "getUpdateScanState()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ScanIntents) receiver).updateScanStateIntent;
    }

    public UpdateScanStateRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
