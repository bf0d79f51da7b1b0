/*
 * Kotlin property reference for ScanIntents.retryModuleInstall, exposed as the shared
 * RETRY_MODULE_INSTALL instance; get casts the receiver to ScanIntents and returns its
 * retryModuleInstallIntent field, so other receiver types throw ClassCastException.
 */
package app.camera;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RetryModuleInstallRef extends PropertyReference1Impl {
    public static final RetryModuleInstallRef RETRY_MODULE_INSTALL = new RetryModuleInstallRef(ScanIntents.class, "retryModuleInstall",
            "getRetryModuleInstall()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ScanIntents) receiver).retryModuleInstallIntent;
    }

    public RetryModuleInstallRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
