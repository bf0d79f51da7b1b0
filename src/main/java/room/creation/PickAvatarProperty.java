/*
 * Property accessor that reads the pickAvatar intent factory from a RoomIntents instance.
 * RoomViewModel passes it to intentFlow for the avatar handler.
 */
package room.creation;

import reflection.PropertyAccessor;

public final class PickAvatarProperty extends PropertyAccessor {
    public static final PickAvatarProperty instance = new PickAvatarProperty(RoomIntents.class, "pickAvatar", "getPickAvatar()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public PickAvatarProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Unchecked cast, so any other type throws ClassCastException.
        return ((RoomIntents) obj).pickAvatar;
    }
}
