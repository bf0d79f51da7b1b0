/*
 * Kotlin property reference to TradeIntents.changeVolume, reached through the single INSTANCE,
 * which is built from the owner class, the property name and the getter signature.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeVolumeProperty extends PropertyReference1Impl {

    public static final ChangeVolumeProperty INSTANCE = new ChangeVolumeProperty(TradeIntents.class, "changeVolume", "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).changeVolume;
    }

    public ChangeVolumeProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
