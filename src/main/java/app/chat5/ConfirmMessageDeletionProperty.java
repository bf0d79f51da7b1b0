/*
 * Property reference for ChatRoomIntents.confirmMessageDeletion, shared through the static
 * INSTANCE. get casts the receiver and returns its confirmMessageDeletion field on every call,
 * holding no value of its own.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmMessageDeletionProperty extends PropertyReference1Impl {
    public static final ConfirmMessageDeletionProperty INSTANCE = new ConfirmMessageDeletionProperty(ChatRoomIntents.class, "confirmMessageDeletion", "getConfirmMessageDeletion()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ConfirmMessageDeletionProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).confirmMessageDeletion;
    }
}
