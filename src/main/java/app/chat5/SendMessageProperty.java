/*
 * Reference to ChatRoomIntents.sendMessage through the shared INSTANCE. get casts the receiver to
 * ChatRoomIntents and reads sendMessage, so a wrong type raises ClassCastException before the
 * field is touched.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SendMessageProperty extends PropertyReference1Impl {
    public static final SendMessageProperty INSTANCE = new SendMessageProperty(ChatRoomIntents.class, "sendMessage", "getSendMessage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SendMessageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).sendMessage;
    }
}
