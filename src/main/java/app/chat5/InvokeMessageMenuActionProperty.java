/*
 * KProperty1 handle for ChatRoomIntents.invokeMessageMenuAction with a single static INSTANCE. get
 * returns the receiver's field after a cast, throwing ClassCastException for other receiver types
 * and NullPointerException for null.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InvokeMessageMenuActionProperty extends PropertyReference1Impl {
    public static final InvokeMessageMenuActionProperty INSTANCE = new InvokeMessageMenuActionProperty(ChatRoomIntents.class, "invokeMessageMenuAction", "getInvokeMessageMenuAction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public InvokeMessageMenuActionProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).invokeMessageMenuAction;
    }
}
