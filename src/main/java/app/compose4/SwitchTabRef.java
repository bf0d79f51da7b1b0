/*
 * Kotlin property reference to ScreenIntents.switchTab, with one shared INSTANCE built in the
 * static initializer.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SwitchTabRef extends PropertyReference1Impl {
    public static final SwitchTabRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // The cast makes any non-ScreenIntents receiver throw ClassCastException.
        return ((ScreenIntents)receiver).switchTab;
    }

    static {
        INSTANCE = new SwitchTabRef(ScreenIntents.class, "switchTab", "getSwitchTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public SwitchTabRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
