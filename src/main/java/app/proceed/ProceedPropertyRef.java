/*
 * Property reference to ProceedIntentFactory.proceed, shared as PROCEED. Its get reads that field
 * from the object passed in, which must be a ProceedIntentFactory or the cast fails.
 */
package app.proceed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProceedPropertyRef extends PropertyReference1Impl {
    public static final ProceedPropertyRef PROCEED = new ProceedPropertyRef(ProceedIntentFactory.class, "proceed", "getProceed()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ProceedPropertyRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProceedIntentFactory) obj).proceed;
    }
}
