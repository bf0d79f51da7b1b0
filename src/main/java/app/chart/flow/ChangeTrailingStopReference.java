/*
 * Exposes TradeIntents.changeTrailingStop as a Kotlin property reference through one shared
 * INSTANCE; get casts its argument to TradeIntents and reads the field, so another type fails with
 * ClassCastException.
 */
package app.chart.flow;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTrailingStopReference extends PropertyReference1Impl {
    public static final ChangeTrailingStopReference INSTANCE = new ChangeTrailingStopReference(TradeIntents.class, "changeTrailingStop",
            "getChangeTrailingStop()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).changeTrailingStop;
    }

    public ChangeTrailingStopReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
