/*
 * Exposes ChatRoomIntents.closeMessageMenu as a KProperty1 object. The owner class, name and
 * getter signature go straight to PropertyReference1Impl, and get reads the field directly from
 * the cast receiver.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseMessageMenuProperty extends PropertyReference1Impl {
    public static final CloseMessageMenuProperty INSTANCE = new CloseMessageMenuProperty(ChatRoomIntents.class, "closeMessageMenu", "getCloseMessageMenu()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseMessageMenuProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).closeMessageMenu;
    }
}
