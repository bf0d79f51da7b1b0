/*
 * Property reference to the selectTrader intent factory of GlobalSearchIntents. Its single
 * INSTANCE feeds intentFlow in TradeViewModel.graph, whose effect sends NavigateToTrader.
 */
package app.globalsearch;

import reflection.PropertyReference;

public final class SelectTraderProperty extends PropertyReference {
    public static final SelectTraderProperty INSTANCE = new SelectTraderProperty(GlobalSearchIntents.class,
            "selectTrader", "getSelectTrader()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectTraderProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GlobalSearchIntents) receiver).selectTrader;
    }
}
