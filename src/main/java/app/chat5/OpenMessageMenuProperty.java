/*
 * Reflective reference to ChatRoomIntents.openMessageMenu, held in the static INSTANCE. get casts
 * its argument to ChatRoomIntents and returns the openMessageMenu field, reading it again on every
 * call.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenMessageMenuProperty extends PropertyReference1Impl {
    public static final OpenMessageMenuProperty INSTANCE = new OpenMessageMenuProperty(ChatRoomIntents.class, "openMessageMenu", "getOpenMessageMenu()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenMessageMenuProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).openMessageMenu;
    }
}
