/*
 * Property-reference singleton for TradeEvents.changeOpeningPrice. get casts the receiver to
 * TradeEvents and returns that field, and the name and getter signature are passed to
 * PropertyReference.
 */
package app.trade.ui2;

import reflection.PropertyReference;

public final class ChangeOpeningPriceProperty extends PropertyReference {
    public static final ChangeOpeningPriceProperty INSTANCE = new ChangeOpeningPriceProperty(TradeEvents.class, "changeOpeningPrice", "getChangeOpeningPrice()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeEvents) obj).changeOpeningPrice;
    }

    public ChangeOpeningPriceProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
