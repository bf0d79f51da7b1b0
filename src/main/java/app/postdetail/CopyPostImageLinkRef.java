/*
 * Kotlin property reference to the copyPostImageLink field of PostIntents, shared through the
 * single INSTANCE and usable wherever a one-receiver property is expected.
 */
package app.postdetail;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CopyPostImageLinkRef extends PropertyReference1Impl {
    public static final CopyPostImageLinkRef INSTANCE = new CopyPostImageLinkRef(PostIntents.class, "copyPostImageLink", "getCopyPostImageLink()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public CopyPostImageLinkRef(Class<?> cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }


    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PostIntents and reads the field directly; any other receiver type
        // throws ClassCastException.
        return ((PostIntents) obj).copyPostImageLink;
    }
}
