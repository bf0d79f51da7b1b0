/*
 * Exposes ZalmeVikIntents.topUp as a Kotlin property reference object, so callers can read that
 * intent factory from any ZalmeVikIntents instance.
 */
package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TopUpPropertyRef extends PropertyReference1Impl {
    /**
     * Reference to ZalmeVikIntents.topUp. The descriptor must match the getter's JVM signature.
     */
    public static final TopUpPropertyRef INSTANCE = new TopUpPropertyRef(ZalmeVikIntents.class, "topUp", "getTopUp()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public TopUpPropertyRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    /**
     * Returns the topUpIntent field directly; a non-ZalmeVikIntents argument throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).topUpIntent;
    }
}
