/*
 * Property reference to RoomsIntents.createRoom; get casts the receiver to RoomsIntents and
 * returns that field, and RoomsViewModel passes INSTANCE to intentFlow.
 */
package app.rooms2;

import f80.a0_2;

public final class CreateRoomRef extends a0_2 {
    public static final CreateRoomRef INSTANCE = new CreateRoomRef(RoomsIntents.class, "createRoom", "getCreateRoom()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((RoomsIntents) obj).createRoom;
    }

    public CreateRoomRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
