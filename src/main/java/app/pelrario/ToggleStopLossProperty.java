/*
 * Property reference passed to intentFlow in buildMachine, where ToggleReducer variant 3 reduces
 * its intent. get returns the stopLossConfiguration factory of ZalmeVikIntents.
 */
package app.pelrario;

import f80.a0_2;

public final class ToggleStopLossProperty extends a0_2 {
    public static final ToggleStopLossProperty INSTANCE = new ToggleStopLossProperty(ZalmeVikIntents.class, "toggleStopLossConfiguration",
            "getToggleStopLossConfiguration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).stopLossConfiguration;
    }

    public ToggleStopLossProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
