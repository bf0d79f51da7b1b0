/*
 * Property-reference singleton for TradeEvents.topUpPrimaryAccount. get casts the receiver to
 * TradeEvents and returns that field, with the name and getter signature handed to
 * PropertyReference.
 */
package app.trade.ui2;

import reflection.PropertyReference;

public final class TopUpPrimaryAccountProperty extends PropertyReference {
    public static final TopUpPrimaryAccountProperty INSTANCE = new TopUpPrimaryAccountProperty(TradeEvents.class, "topUpPrimaryAccount", "getTopUpPrimaryAccount()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeEvents) obj).topUpPrimaryAccount;
    }

    public TopUpPrimaryAccountProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
