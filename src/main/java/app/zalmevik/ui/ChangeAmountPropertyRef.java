/*
 * Exposes ZalmeVikIntents.changeAmount as a Kotlin property reference object, so callers can read
 * that intent factory from any ZalmeVikIntents instance.
 */
package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeAmountPropertyRef extends PropertyReference1Impl {
    /**
     * Reference to ZalmeVikIntents.changeAmount. The descriptor string must match the getter's
     * JVM signature.
     */
    public static final ChangeAmountPropertyRef INSTANCE = new ChangeAmountPropertyRef(ZalmeVikIntents.class, "changeAmount", "getChangeAmount()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeAmountPropertyRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    /**
     * Reads the field directly instead of calling the getter; a non-ZalmeVikIntents argument
     * throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).changeAmount;
    }
}
