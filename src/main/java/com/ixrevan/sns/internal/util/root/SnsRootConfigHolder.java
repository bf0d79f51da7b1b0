/*
 * Holds a root-detection config whose su and Magisk checks run lazily, once, on the first
 * getConfig call.
 */
package com.ixrevan.sns.internal.util.root;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class SnsRootConfigHolder {

    // Built once, on first access.
    public final Lazy lazyConfig = LazyKt.lazy(SnsRootConfigLambda.INSTANCE);

    public final SnsRootConfig getConfig() {
        return (SnsRootConfig) lazyConfig.getValue();
    }
}
