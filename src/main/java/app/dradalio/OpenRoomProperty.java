/*
 * Kotlin property reference to the one-argument openRoom factory of SearchRoomsIntents; its
 * INSTANCE becomes the intent stream that SearchRoomsComponent hands to a SuspendEffectLambda.
 */
package app.dradalio;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenRoomProperty extends PropertyReference1Impl {
    public static final OpenRoomProperty INSTANCE = new OpenRoomProperty(SearchRoomsIntents.class, "openRoom", "getOpenRoom()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenRoomProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchRoomsIntents) obj).openRoom;
    }
}
