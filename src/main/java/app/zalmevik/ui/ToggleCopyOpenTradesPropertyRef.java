/*
 * Exposes ZalmeVikIntents.toggleCopyOpenTrades as a Kotlin property reference object, so callers
 * can read that intent factory from any ZalmeVikIntents instance.
 */
package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleCopyOpenTradesPropertyRef extends PropertyReference1Impl {
    /**
     * Reference to ZalmeVikIntents.toggleCopyOpenTrades. The descriptor string must match the
     * getter's JVM signature exactly.
     */
    public static final ToggleCopyOpenTradesPropertyRef INSTANCE = new ToggleCopyOpenTradesPropertyRef(ZalmeVikIntents.class, "toggleCopyOpenTrades", "getToggleCopyOpenTrades()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ToggleCopyOpenTradesPropertyRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    /**
     * Returns the toggleCopyOpenTradesIntent field directly instead of calling the named getter; a
     * non-ZalmeVikIntents argument throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).toggleCopyOpenTradesIntent;
    }
}
