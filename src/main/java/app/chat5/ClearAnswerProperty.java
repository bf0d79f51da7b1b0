/*
 * Reflective property reference to ChatRoomIntents.clearAnswer. Callers reuse the static INSTANCE,
 * and get returns the receiver's field after a cast that fails with ClassCastException on anything
 * but ChatRoomIntents.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearAnswerProperty extends PropertyReference1Impl {
    public static final ClearAnswerProperty INSTANCE = new ClearAnswerProperty(ChatRoomIntents.class, "clearAnswer", "getClearAnswer()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ClearAnswerProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).clearAnswer;
    }
}
