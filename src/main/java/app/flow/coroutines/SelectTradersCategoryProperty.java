/*
 * Property reference named selectTradersCategory whose get returns the selectTradersTabIntent
 * field of a TradersIntents. TradersViewModel.b passes its instance to i() for the only transition
 * that sets both a reducer and a coroutine.
 */
package app.flow.coroutines;

import f80.PropertyReference1Impl;

public final class SelectTradersCategoryProperty extends PropertyReference1Impl {
    public static final SelectTradersCategoryProperty instance = new SelectTradersCategoryProperty(TradersIntents.class, "selectTradersCategory", "getSelectTradersCategory()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectTradersCategoryProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((TradersIntents) obj).selectTradersTabIntent;
    }
}
