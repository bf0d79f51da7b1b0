/*
 * Reference object for the confirmBlockUser property of ChatRoomIntents. The static INSTANCE is
 * created at class load, and get, the only override, returns that field from a receiver that must
 * be a ChatRoomIntents.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmBlockUserProperty extends PropertyReference1Impl {
    public static final ConfirmBlockUserProperty INSTANCE = new ConfirmBlockUserProperty(ChatRoomIntents.class, "confirmBlockUser", "getConfirmBlockUser()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ConfirmBlockUserProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).confirmBlockUser;
    }
}
