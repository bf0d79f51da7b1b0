package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reflective handle for ChatRoomIntents.openQuateVel; the shared INSTANCE is reused, and get
 * rejects other receiver types with ClassCastException.
 */
public final class OpenQuateVelProperty extends PropertyReference1Impl {
    public static final OpenQuateVelProperty INSTANCE = new OpenQuateVelProperty(ChatRoomIntents.class, "openQuateVel", "getOpenQuateVel()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenQuateVelProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).openQuateVel;
    }
}
