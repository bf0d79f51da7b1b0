package com.ixrevan.sns.internal.util.root;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SnsRootConfigLambda extends Lambda implements Function0 {

    public static final SnsRootConfigLambda INSTANCE = new SnsRootConfigLambda();

    public SnsRootConfigLambda() {
        super(0);
    }

    @Override
    public final SnsRootConfig invoke() {
        // Runs only once per SnsRootConfigHolder, from its lazy, and checkForSu() is evaluated before checkForMagisk().
        SnsRootChecker snsRootChecker = new SnsRootChecker();
        return new SnsRootConfig(snsRootChecker.checkForSu(), snsRootChecker.checkForMagisk());
    }
}
