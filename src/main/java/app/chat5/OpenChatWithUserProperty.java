/*
 * Shared KProperty1 for ChatRoomIntents.openChatWithUser. Constructor arguments pass unchanged to
 * PropertyReference1Impl, and get returns the field from the given receiver, which must be a
 * non-null ChatRoomIntents.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenChatWithUserProperty extends PropertyReference1Impl {
    public static final OpenChatWithUserProperty INSTANCE = new OpenChatWithUserProperty(ChatRoomIntents.class, "openChatWithUser", "getOpenChatWithUser()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenChatWithUserProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).openChatWithUser;
    }
}
