/*
 * Property reference to TradersIntents.openTrader whose get returns the openTraderIntent field.
 * TradersViewModel.b passes its shared instance to i() to source the open-trader transition.
 */
package app.flow.coroutines;

import f80.PropertyReference1Impl;

public final class OpenTraderProperty extends PropertyReference1Impl {
    public static final OpenTraderProperty instance = new OpenTraderProperty(TradersIntents.class, "openTrader", "getOpenTrader()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenTraderProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((TradersIntents) obj).openTraderIntent;
    }
}
