/*
 * Property reference for ChatRoomIntents.openRoomMenu. get only reads the receiver's openRoomMenu
 * field, so the single static INSTANCE serves every receiver and keeps only the metadata given to
 * PropertyReference1Impl.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenRoomMenuProperty extends PropertyReference1Impl {
    public static final OpenRoomMenuProperty INSTANCE = new OpenRoomMenuProperty(ChatRoomIntents.class, "openRoomMenu", "getOpenRoomMenu()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenRoomMenuProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).openRoomMenu;
    }
}
