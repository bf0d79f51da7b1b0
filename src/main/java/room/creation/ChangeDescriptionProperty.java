/*
 * Property accessor that reads the changeDescription intent factory from a RoomIntents instance.
 * RoomViewModel passes its shared instance to intentFlow for the description handler.
 */
package room.creation;

import reflection.PropertyAccessor;

public final class ChangeDescriptionProperty extends PropertyAccessor {
    public static final ChangeDescriptionProperty instance = new ChangeDescriptionProperty(RoomIntents.class, "changeDescription", "getChangeDescription()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeDescriptionProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so an argument that is not a RoomIntents throws
        // ClassCastException.
        return ((RoomIntents) obj).changeDescription;
    }
}
