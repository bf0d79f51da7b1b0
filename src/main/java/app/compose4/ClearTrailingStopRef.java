/*
 * Kotlin property reference to ScreenIntents.clearTrailingStop, shared through a single INSTANCE
 * built once in the static initializer.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearTrailingStopRef extends PropertyReference1Impl {
    public static final ClearTrailingStopRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // A receiver that isn't a ScreenIntents fails here with ClassCastException.
        return ((ScreenIntents)receiver).clearTrailingStop;
    }

    static {
        // The name and getter signature must keep matching the field in ScreenIntents.
        INSTANCE = new ClearTrailingStopRef(ScreenIntents.class, "clearTrailingStop", "getClearTrailingStop()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public ClearTrailingStopRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
