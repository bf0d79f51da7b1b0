/*
 * Property-reference singleton for TradeEvents.changeVolume. get casts the receiver to TradeEvents
 * and returns that field, with the name and getter signature handed to PropertyReference.
 */
package app.trade.ui2;

import reflection.PropertyReference;

public final class ChangeVolumeAccessor extends PropertyReference {
    public static final ChangeVolumeAccessor INSTANCE = new ChangeVolumeAccessor(TradeEvents.class, "changeVolume", "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeEvents) obj).changeVolume;
    }

    public ChangeVolumeAccessor(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
