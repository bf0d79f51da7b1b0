/*
 * Kotlin property reference to ChatRoomIntents.confirmComplainMessage. Each lookup through
 * INSTANCE reads the field at call time rather than caching it, and receivers of another type
 * throw ClassCastException.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmComplainMessageProperty extends PropertyReference1Impl {
    public static final ConfirmComplainMessageProperty INSTANCE = new ConfirmComplainMessageProperty(ChatRoomIntents.class, "confirmComplainMessage", "getConfirmComplainMessage()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ConfirmComplainMessageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).confirmComplainMessage;
    }
}
