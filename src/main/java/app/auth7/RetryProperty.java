/*
 * Kotlin property reference to the retry property of ScreenIntents; ScreenModel hands the shared
 * instance to intentFlow to register the retry handler.
 */
package app.auth7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RetryProperty extends PropertyReference1Impl {
    public static final RetryProperty retryRef = new RetryProperty(ScreenIntents.class, "retry", "getRetry()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Returns the field itself, so every call on one holder yields the same factory.
        return ((ScreenIntents) obj).retryIntent;
    }

    public RetryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
