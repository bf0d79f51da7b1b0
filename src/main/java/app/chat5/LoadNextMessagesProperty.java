/*
 * Reference to the loadNextMessages property of ChatRoomIntents. The shared INSTANCE carries
 * owner, name and getter signature to the Kotlin reflection base, and get fetches the field from a
 * ChatRoomIntents receiver.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadNextMessagesProperty extends PropertyReference1Impl {
    public static final LoadNextMessagesProperty INSTANCE = new LoadNextMessagesProperty(ChatRoomIntents.class, "loadNextMessages", "getLoadNextMessages()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public LoadNextMessagesProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).loadNextMessages;
    }
}
