/*
 * KProperty1 wrapper for ChatRoomIntents.closeRoomMenu with one static INSTANCE. flags is passed
 * as 0 to the base class, and get returns the receiver's closeRoomMenu field, so a null receiver
 * throws NullPointerException.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseRoomMenuProperty extends PropertyReference1Impl {
    public static final CloseRoomMenuProperty INSTANCE = new CloseRoomMenuProperty(ChatRoomIntents.class, "closeRoomMenu", "getCloseRoomMenu()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseRoomMenuProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).closeRoomMenu;
    }
}
