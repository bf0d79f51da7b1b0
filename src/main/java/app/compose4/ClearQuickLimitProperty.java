/*
 * Kotlin property reference to the clearQuickLimit field of ScreenIntents, kept as one shared
 * INSTANCE with the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearQuickLimitProperty extends PropertyReference1Impl {
    public static final ClearQuickLimitProperty INSTANCE = new ClearQuickLimitProperty(ScreenIntents.class, "clearQuickLimit", "getClearQuickLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Casts the receiver to ScreenIntents and returns the field as is.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).clearQuickLimit;
    }

    public ClearQuickLimitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
