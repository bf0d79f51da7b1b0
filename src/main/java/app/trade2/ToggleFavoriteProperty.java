/*
 * Shared property reference to TradeIntents.toggleFavorite, built once in the static block.
 */
package app.trade2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleFavoriteProperty extends PropertyReference1Impl {
    public static final ToggleFavoriteProperty INSTANCE;

    static {
        INSTANCE = new ToggleFavoriteProperty(TradeIntents.class, "toggleFavorite", "getToggleFavorite()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public ToggleFavoriteProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // get reads the field directly after casting; a receiver that is not a TradeIntents throws
        // ClassCastException.
        return ((TradeIntents) receiver).toggleFavorite;
    }
}
