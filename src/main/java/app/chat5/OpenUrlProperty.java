/*
 * KProperty1 handle for ChatRoomIntents.openUrl. The static INSTANCE forwards its metadata to
 * PropertyReference1Impl, and get returns the openUrl field of a receiver cast to ChatRoomIntents.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenUrlProperty extends PropertyReference1Impl {
    public static final OpenUrlProperty INSTANCE = new OpenUrlProperty(ChatRoomIntents.class, "openUrl", "getOpenUrl()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenUrlProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).openUrl;
    }
}
