/*
 * Kotlin property reference for ChatRoomIntents.shareImage. The single INSTANCE is created once at
 * class load, and get returns the receiver's shareImage field after casting it to ChatRoomIntents.
 */
package app.chat5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShareImageProperty extends PropertyReference1Impl {
    public static final ShareImageProperty INSTANCE = new ShareImageProperty(ChatRoomIntents.class, "shareImage", "getShareImage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ShareImageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    // kotlin.reflect.KProperty1
    @Override
    public final Object get(Object obj) {
        return ((ChatRoomIntents) obj).shareImage;
    }
}
