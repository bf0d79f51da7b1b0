/*
 * Reflective accessor for ChatRoomIntents.dismissChatUser. The constructor forwards owner, name,
 * signature and flags unchanged to PropertyReference1Impl, and get reads the field from a
 * ChatRoomIntents receiver.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissChatUserProperty extends PropertyReference1Impl {
    public static final DismissChatUserProperty INSTANCE = new DismissChatUserProperty(ChatRoomIntents.class, "dismissChatUser", "getDismissChatUser()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissChatUserProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).dismissChatUser;
    }
}
