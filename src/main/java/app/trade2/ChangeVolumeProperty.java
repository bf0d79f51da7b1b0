/*
 * Shared property reference that reads TradeIntents.changeVolume, with the same name and signature
 * as ChangeVolumeIntentProperty.
 */
package app.trade2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeVolumeProperty extends PropertyReference1Impl {
    public static final ChangeVolumeProperty INSTANCE;

    static {
        INSTANCE = new ChangeVolumeProperty(TradeIntents.class, "changeVolume", "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public ChangeVolumeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // The cast fails with ClassCastException if the receiver is not a TradeIntents.
        return ((TradeIntents) receiver).changeVolume;
    }
}
