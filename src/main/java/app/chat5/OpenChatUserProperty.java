/*
 * Kotlin reflection wrapper for ChatRoomIntents.openChatUser. The one INSTANCE is built at class
 * initialisation, and get reads openChatUser straight from the receiver, failing on receivers that
 * are not ChatRoomIntents.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenChatUserProperty extends PropertyReference1Impl {
    public static final OpenChatUserProperty INSTANCE = new OpenChatUserProperty(ChatRoomIntents.class, "openChatUser", "getOpenChatUser()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenChatUserProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).openChatUser;
    }
}
