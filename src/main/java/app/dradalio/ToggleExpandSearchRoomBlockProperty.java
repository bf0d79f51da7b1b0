package app.dradalio;

import f80.a0_2;

/**
 * This selects the one-argument toggleExpandSearchRoomBlock factory, which SelectRoomTypeAction
 * dispatches with a ChatType.
 */
public final class ToggleExpandSearchRoomBlockProperty extends a0_2 {
    public static final ToggleExpandSearchRoomBlockProperty INSTANCE = new ToggleExpandSearchRoomBlockProperty(SearchRoomsIntents.class, "toggleExpandSearchRoomBlock", "getToggleExpandSearchRoomBlock()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ToggleExpandSearchRoomBlockProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchRoomsIntents) obj).toggleExpandSearchRoomBlock;
    }
}
