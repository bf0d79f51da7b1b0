/*
 * Property reference to RoomsIntents.openRoom; get casts the receiver to RoomsIntents and returns
 * that field, and RoomsViewModel passes INSTANCE to intentFlow.
 */
package app.rooms2;

import f80.a0_2;

public final class OpenRoomRef extends a0_2 {
    public static final OpenRoomRef INSTANCE = new OpenRoomRef(RoomsIntents.class, "openRoom", "getOpenRoom()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((RoomsIntents) obj).openRoom;
    }

    public OpenRoomRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
