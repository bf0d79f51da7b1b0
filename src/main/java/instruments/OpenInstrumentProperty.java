/*
 * Singleton property reference whose get returns openInstrumentAction from the ScreenState passed
 * in; ScreenModel hands INSTANCE to intentFlow for opening an instrument.
 */
package instruments;

import f80.a0_2;

public final class OpenInstrumentProperty extends a0_2 {
    public static final OpenInstrumentProperty INSTANCE = new OpenInstrumentProperty(ScreenState.class, "openInstrument",
            "getOpenInstrument()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object o) {
        return ((ScreenState) o).openInstrumentAction;
    }

    public OpenInstrumentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
