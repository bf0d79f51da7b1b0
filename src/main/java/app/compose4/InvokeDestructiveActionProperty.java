/*
 * Kotlin property reference to ScreenIntents.invokeDestructiveAction, kept as the single INSTANCE
 * built from the field name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InvokeDestructiveActionProperty extends PropertyReference1Impl {
    public static final InvokeDestructiveActionProperty INSTANCE = new InvokeDestructiveActionProperty(ScreenIntents.class, "invokeDestructiveAction", "getInvokeDestructiveAction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Reads the field directly; a receiver of another type throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).invokeDestructiveAction;
    }

    public InvokeDestructiveActionProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
