/*
 * Property-reference singleton for TradeEvents.switchMode. get casts the receiver to TradeEvents
 * and returns that field, with the name and getter signature handed to PropertyReference.
 */
package app.trade.ui2;

import reflection.PropertyReference;

public final class SwitchModeProperty extends PropertyReference {
    public static final SwitchModeProperty INSTANCE = new SwitchModeProperty(TradeEvents.class, "switchMode", "getSwitchMode()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeEvents) obj).switchMode;
    }

    public SwitchModeProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
