/*
 * Property reference to RoomsIntents.openRoomSearch; get casts its receiver to RoomsIntents and
 * returns that field, and RoomsViewModel passes INSTANCE to intentFlow.
 */
package app.rooms2;

import f80.a0_2;

public final class OpenRoomSearchRef extends a0_2 {
    public static final OpenRoomSearchRef INSTANCE = new OpenRoomSearchRef(RoomsIntents.class, "openRoomSearch", "getOpenRoomSearch()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((RoomsIntents) obj).openRoomSearch;
    }

    public OpenRoomSearchRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
