/*
 * A shared Kotlin property reference whose get casts its receiver to TradesScreenIntents and
 * returns the closeTrade field. A receiver of any other type throws ClassCastException.
 */
package app.trade.view;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseTradeProperty extends PropertyReference1Impl {
    public static final CloseTradeProperty instance = new CloseTradeProperty(TradesScreenIntents.class, "closeTrade", "getCloseTrade()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradesScreenIntents) obj).closeTrade;
    }

    public CloseTradeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
