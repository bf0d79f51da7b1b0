package com.ixrevan.sns.internal.util.root;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class c_2 {

    // Built once, on first access.
    public final Lazy a_5 = LazyKt.lazy(c_2$a.a);

    /**
     * Every call returns the same instance, created on first use.
     */
    public final SnsRootConfig a() {
        return (SnsRootConfig) a_5.getValue();
    }
}
