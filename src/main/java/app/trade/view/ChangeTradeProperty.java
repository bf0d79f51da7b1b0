/*
 * A Kotlin property reference to TradesScreenIntents.changeTrade, kept as one shared instance. get
 * casts the receiver to TradesScreenIntents and returns that field, so a receiver of another type
 * throws ClassCastException.
 */
package app.trade.view;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTradeProperty extends PropertyReference1Impl {
    public static final ChangeTradeProperty instance = new ChangeTradeProperty(TradesScreenIntents.class, "changeTrade", "getChangeTrade()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradesScreenIntents) obj).changeTrade;
    }

    public ChangeTradeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
