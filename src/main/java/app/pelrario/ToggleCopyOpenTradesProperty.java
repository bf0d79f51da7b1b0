/*
 * Property reference, exposed through its INSTANCE singleton, whose get returns the
 * toggleCopyOpenTrades factory of a ZalmeVikIntents; passing any other type makes the cast throw
 * ClassCastException.
 */
package app.pelrario;

import f80.a0_2;

/**
 * Property reference to ZalmeVikIntents.toggleCopyOpenTrades. Its handler in buildMachine applies
 * ToggleReducer variant 0.
 */
public final class ToggleCopyOpenTradesProperty extends a0_2 {
    public static final ToggleCopyOpenTradesProperty INSTANCE = new ToggleCopyOpenTradesProperty(ZalmeVikIntents.class, "toggleCopyOpenTrades",
            "getToggleCopyOpenTrades()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).toggleCopyOpenTrades;
    }

    public ToggleCopyOpenTradesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
