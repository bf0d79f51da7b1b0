/*
 * Property accessor that reads the createRoom intent factory from a RoomIntents instance.
 * RoomViewModel uses it to build the room creation handler.
 */
package room.creation;

import reflection.PropertyAccessor;

public final class CreateRoomProperty extends PropertyAccessor {
    public static final CreateRoomProperty instance = new CreateRoomProperty(RoomIntents.class, "createRoom", "getCreateRoom()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CreateRoomProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Unchecked cast, so a non-RoomIntents argument throws ClassCastException.
        return ((RoomIntents) obj).createRoom;
    }
}
