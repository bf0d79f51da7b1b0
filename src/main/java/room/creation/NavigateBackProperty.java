/*
 * Property accessor that reads the navigateBack intent factory from a RoomIntents instance.
 * RoomViewModel passes it to intentFlow for the back handler.
 */
package room.creation;

import reflection.PropertyAccessor;

public final class NavigateBackProperty extends PropertyAccessor {
    public static final NavigateBackProperty instance = new NavigateBackProperty(RoomIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Unchecked cast, so a non-RoomIntents argument throws ClassCastException.
        return ((RoomIntents) obj).navigateBack;
    }
}
