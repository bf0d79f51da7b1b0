package app.postdetail;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to PostIntents.sharePostImageLink; the get cast means any other argument type
 * throws ClassCastException.
 */
public final class SharePostImageLinkRef extends PropertyReference1Impl {
    public static final SharePostImageLinkRef INSTANCE = new SharePostImageLinkRef(PostIntents.class, "sharePostImageLink", "getSharePostImageLink()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SharePostImageLinkRef(Class<?> cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).sharePostImageLink;
    }
}
