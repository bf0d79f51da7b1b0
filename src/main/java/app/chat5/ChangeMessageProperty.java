/*
 * Kotlin reflection handle for the changeMessage property of ChatRoomIntents. A single shared
 * INSTANCE is built once, and get casts its receiver to ChatRoomIntents and reads the field, so
 * any other receiver type throws ClassCastException.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeMessageProperty extends PropertyReference1Impl {
    public static final ChangeMessageProperty INSTANCE = new ChangeMessageProperty(ChatRoomIntents.class, "changeMessage", "getChangeMessage()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeMessageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).changeMessage;
    }
}
