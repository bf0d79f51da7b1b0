/*
 * A singleton Kotlin property reference to the no-argument dismissQuickLimitSet factory of
 * TradesScreenIntents. get casts the receiver to that class and returns the field, so an object of
 * another type throws ClassCastException.
 */
package app.trade.view;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissQuickLimitSetProperty extends PropertyReference1Impl {
    public static final DismissQuickLimitSetProperty instance = new DismissQuickLimitSetProperty(TradesScreenIntents.class, "dismissQuickLimitSet", "getDismissQuickLimitSet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradesScreenIntents) obj).dismissQuickLimitSet;
    }

    public DismissQuickLimitSetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
