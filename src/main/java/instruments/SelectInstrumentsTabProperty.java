/*
 * Singleton property reference whose get reads selectInstrumentsTabAction from a ScreenState.
 * ScreenModel hands INSTANCE to intentFlow to feed tab selection into its state machine, and an
 * argument that is not a ScreenState makes the cast throw.
 */
package instruments;

import f80.a0_2;

public final class SelectInstrumentsTabProperty extends a0_2 {
    public static final SelectInstrumentsTabProperty INSTANCE = new SelectInstrumentsTabProperty(
            ScreenState.class,
            "selectInstrumentsTab",
            "getSelectInstrumentsTab()Lru/evlarex/mvi/UiIntentFactory1;",
            0
    );

    @Override
    public final Object get(Object o) {
        return ((ScreenState) o).selectInstrumentsTabAction;
    }

    public SelectInstrumentsTabProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
