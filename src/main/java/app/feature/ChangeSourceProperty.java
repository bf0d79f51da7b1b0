/*
 * Kotlin property reference whose get returns the changeSource field of a WithdrawalIntents;
 * FeatureStore passes its shared changeSource instance to intentFlow to wire the source-change
 * handler.
 */
package app.feature;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSourceProperty extends PropertyReference1Impl {
    public static final ChangeSourceProperty changeSource = new ChangeSourceProperty(WithdrawalIntents.class, "changeSource", "getChangeSource()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WithdrawalIntents) obj).changeSource;
    }

    public ChangeSourceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
