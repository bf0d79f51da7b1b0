/*
 * Property accessor that reads the changeTitle intent factory from a RoomIntents instance.
 * RoomViewModel passes it to intentFlow for the title handler.
 */
package room.creation;

import reflection.PropertyAccessor;

public final class ChangeTitleProperty extends PropertyAccessor {
    public static final ChangeTitleProperty instance = new ChangeTitleProperty(RoomIntents.class, "changeTitle", "getChangeTitle()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeTitleProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Unchecked cast, so passing anything other than RoomIntents throws ClassCastException.
        return ((RoomIntents) obj).changeTitle;
    }
}
