/*
 * Singleton property reference to ChatRoomIntents.confirmLeaveRoom, built from its owner class,
 * name and getter signature so the property can be handed around as a value and read through get.
 */
package app.chat5;

import f80.PropertyReference1Impl;

public final class ConfirmLeaveRoomRef extends PropertyReference1Impl {

    public static final ConfirmLeaveRoomRef INSTANCE = new ConfirmLeaveRoomRef(ChatRoomIntents.class, "confirmLeaveRoom", "getConfirmLeaveRoom()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(final Object p0) {
        // Reads the field directly; a receiver that is not a ChatRoomIntents throws
        // ClassCastException.
        return ((ChatRoomIntents) p0).confirmLeaveRoom;
    }

    public ConfirmLeaveRoomRef(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
