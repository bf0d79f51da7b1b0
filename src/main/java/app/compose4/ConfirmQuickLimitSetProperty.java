/*
 * Kotlin property reference to the confirmQuickLimitSet field of ScreenIntents, shared as one
 * INSTANCE built from the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmQuickLimitSetProperty extends PropertyReference1Impl {
    public static final ConfirmQuickLimitSetProperty INSTANCE = new ConfirmQuickLimitSetProperty(ScreenIntents.class, "confirmQuickLimitSet", "getConfirmQuickLimitSet()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Casts the receiver to ScreenIntents; any other type fails the cast.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).confirmQuickLimitSet;
    }

    public ConfirmQuickLimitSetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
