/*
 * Property reference for the changeVolume field of PlaybackActions. TradeCloseViewModel passes the
 * shared INSTANCE to intentFlow, which yields the stream of volume-edit intents.
 */
package app.trade.close;

import app.reflection.PropertyRef;

public final class ChangeVolumeProperty extends PropertyRef {
    public static final ChangeVolumeProperty INSTANCE = new ChangeVolumeProperty(PlaybackActions.class,
            "changeVolume", "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeVolumeProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlaybackActions) obj).changeVolume;
    }
}
