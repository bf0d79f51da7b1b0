/*
 * Kotlin property reference to the toggleExpandSearchRoomBlock factory, the one
 * SelectRoomTypeAction dispatches into; SearchRoomsComponent passes INSTANCE to intentFlow and
 * handles that stream with a StateUpdateLambda.
 */
package app.dradalio;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleExpandSearchRoomBlockProperty extends PropertyReference1Impl {
    public static final ToggleExpandSearchRoomBlockProperty INSTANCE = new ToggleExpandSearchRoomBlockProperty(SearchRoomsIntents.class, "toggleExpandSearchRoomBlock", "getToggleExpandSearchRoomBlock()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ToggleExpandSearchRoomBlockProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchRoomsIntents) obj).toggleExpandSearchRoomBlock;
    }
}
