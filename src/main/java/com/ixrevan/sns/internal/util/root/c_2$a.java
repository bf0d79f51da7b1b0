package com.ixrevan.sns.internal.util.root;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class c_2$a extends Lambda implements Function0 {

    public static final c_2$a a = new c_2$a();

    public c_2$a() {
        super(0);
    }

    @Override
    public final SnsRootConfig invoke() {
        // Runs only once per c_2, from its lazy, and checkForSu() is evaluated before checkForMagisk().
        SnsRootChecker snsRootChecker = new SnsRootChecker();
        return new SnsRootConfig(snsRootChecker.checkForSu(), snsRootChecker.checkForMagisk());
    }
}
