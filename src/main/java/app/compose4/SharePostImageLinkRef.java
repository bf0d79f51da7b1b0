/*
 * Kotlin property reference to ScreenIntents.sharePostImageLink, kept as one INSTANCE created when
 * the class loads.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SharePostImageLinkRef extends PropertyReference1Impl {
    public static final SharePostImageLinkRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // A receiver that isn't ScreenIntents throws ClassCastException.
        return ((ScreenIntents)receiver).sharePostImageLink;
    }

    static {
        // These strings have to follow any rename or retyping of the field.
        INSTANCE = new SharePostImageLinkRef(ScreenIntents.class, "sharePostImageLink", "getSharePostImageLink()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public SharePostImageLinkRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
