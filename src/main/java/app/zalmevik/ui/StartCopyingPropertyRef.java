/*
 * Exposes ZalmeVikIntents.startCopying as a Kotlin property reference object, so callers can read
 * that intent factory from any ZalmeVikIntents instance.
 */
package app.zalmevik.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StartCopyingPropertyRef extends PropertyReference1Impl {
    /**
     * Reference to ZalmeVikIntents.startCopying. The descriptor string must match the getter's
     * JVM signature.
     */
    public static final StartCopyingPropertyRef INSTANCE = new StartCopyingPropertyRef(ZalmeVikIntents.class, "startCopying", "getStartCopying()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public StartCopyingPropertyRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    /**
     * Reads the field directly instead of calling the getter; a non-ZalmeVikIntents argument
     * throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).startCopying;
    }
}
