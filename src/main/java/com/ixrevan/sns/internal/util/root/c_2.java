package com.ixrevan.sns.internal.util.root;

import kotlin.Lazy;

import r70.j_2;

public final class c_2 {

    // Built once, on first access.
    public final Lazy a_5 = j_2.a(c_2$a.a);

    /**
     * Every call returns the same instance, created on first use.
     */
    public final d_2 a() {
        return (d_2) a_5.getValue();
    }
}
