/*
 * Property-reference singleton for TradeEvents.navigateBack. get casts the receiver to TradeEvents
 * and returns that field, with the name and getter signature handed to PropertyReference.
 */
package app.trade.ui2;

import reflection.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TradeEvents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeEvents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
