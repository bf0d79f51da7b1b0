/*
 * Kotlin property reference to the dismissQuickLimitSet field of ScreenIntents, shared as one
 * INSTANCE built from the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissQuickLimitSetProperty extends PropertyReference1Impl {
    public static final DismissQuickLimitSetProperty INSTANCE = new DismissQuickLimitSetProperty(ScreenIntents.class, "dismissQuickLimitSet", "getDismissQuickLimitSet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Plain field read; a receiver that is not a ScreenIntents fails the cast.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).dismissQuickLimitSet;
    }

    public DismissQuickLimitSetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
