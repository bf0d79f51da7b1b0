/*
 * Kotlin property reference for ScanIntents.scanFailed as the shared SCAN_FAILED instance; get
 * casts its receiver to ScanIntents and returns scanFailedIntent.
 */
package app.camera;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScanFailedRef extends PropertyReference1Impl {
    public static final ScanFailedRef SCAN_FAILED = new ScanFailedRef(ScanIntents.class, "scanFailed", "getScanFailed()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ScanIntents) receiver).scanFailedIntent;
    }

    public ScanFailedRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
