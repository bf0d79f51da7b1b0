/*
 * Property reference to TradeIntents.hideSelector, a no-value intent; buildMachine feeds it into a
 * holder that runs TradeStateUpdate index 2.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference;

public final class HideSelectorProperty extends PropertyReference {

    public static final HideSelectorProperty hideSelectorRef;

    static {
        hideSelectorRef = new HideSelectorProperty(TradeIntents.class, "hideSelector",
                "getHideSelector()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public HideSelectorProperty(Class owner, String name, String signature, int $flags) {
        super(owner, name, signature, $flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Returns the intent field itself, so the reference tracks whatever TradeIntents created
        // in its constructor.
        return ((TradeIntents) receiver).hideSelectorIntent;
    }
}
