package app.pelrario;

import f80.a0_2;

/**
 * Property reference to ZalmeVikIntents.toggleTakeProfitConfiguration. buildMachine passes
 * INSTANCE to intentFlow, and that intent is then handled by ToggleReducer variant 2.
 */
public final class ToggleTakeProfitProperty extends a0_2 {
    public static final ToggleTakeProfitProperty INSTANCE = new ToggleTakeProfitProperty(ZalmeVikIntents.class, "toggleTakeProfitConfiguration",
            "getToggleTakeProfitConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).toggleTakeProfitConfiguration;
    }

    public ToggleTakeProfitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
