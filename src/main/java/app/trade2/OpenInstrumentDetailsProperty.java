/*
 * Shared property reference exposing TradeIntents.openInstrumentDetails by name and signature for
 * reflective access.
 */
package app.trade2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenInstrumentDetailsProperty extends PropertyReference1Impl {
    public static final OpenInstrumentDetailsProperty INSTANCE;

    static {
        INSTANCE = new OpenInstrumentDetailsProperty(TradeIntents.class, "openInstrumentDetails", "getOpenInstrumentDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public OpenInstrumentDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // get casts the receiver to TradeIntents and returns the field; other receiver types throw
        // ClassCastException.
        return ((TradeIntents) receiver).openInstrumentDetails;
    }
}
