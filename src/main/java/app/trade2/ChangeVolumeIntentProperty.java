/*
 * Shared property reference to TradeIntents.changeVolume, with the same owner, name and signature
 * as ChangeVolumeProperty.
 */
package app.trade2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeVolumeIntentProperty extends PropertyReference1Impl {

    public static final ChangeVolumeIntentProperty INSTANCE;

    static {
        INSTANCE = new ChangeVolumeIntentProperty(TradeIntents.class, "changeVolume", "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public ChangeVolumeIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // get reads the field directly; a receiver that is not a TradeIntents throws
        // ClassCastException.
        return ((TradeIntents) receiver).changeVolume;
    }
}
