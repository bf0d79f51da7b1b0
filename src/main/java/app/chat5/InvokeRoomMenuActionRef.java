/*
 * Singleton property reference to ChatRoomIntents.invokeRoomMenuAction, built from its owner
 * class, name and getter signature so the property can be handed around as a value and read
 * through get.
 */
package app.chat5;

import f80.PropertyReference1Impl;

public final class InvokeRoomMenuActionRef extends PropertyReference1Impl {

    public static final InvokeRoomMenuActionRef INSTANCE = new InvokeRoomMenuActionRef(ChatRoomIntents.class, "invokeRoomMenuAction", "getInvokeRoomMenuAction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(final Object p0) {
        // Reads the field directly; a receiver that is not a ChatRoomIntents throws
        // ClassCastException.
        return ((ChatRoomIntents) p0).invokeRoomMenuAction;
    }

    public InvokeRoomMenuActionRef(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
