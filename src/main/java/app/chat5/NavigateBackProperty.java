/*
 * Property reference object for ChatRoomIntents.navigateBack; use the static INSTANCE, whose get
 * casts the receiver to ChatRoomIntents and returns its navigateBack field with no other logic.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ChatRoomIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).navigateBack;
    }
}
