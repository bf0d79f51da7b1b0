package app.trade.close;

import app.reflection.PropertyRef;

/**
 * Reference to PlaybackActions.closePartially, used to pick that intent's flow. The signature
 * string names its getter.
 */
public final class ClosePartiallyProperty extends PropertyRef {
    public static final ClosePartiallyProperty INSTANCE = new ClosePartiallyProperty(PlaybackActions.class,
            "closePartially", "getClosePartially()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ClosePartiallyProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlaybackActions) obj).closePartially;
    }
}
