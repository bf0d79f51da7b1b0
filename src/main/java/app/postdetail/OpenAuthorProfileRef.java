package app.postdetail;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to PostIntents.openAuthorProfile; get casts its argument, so anything else
 * throws ClassCastException.
 */
public final class OpenAuthorProfileRef extends PropertyReference1Impl {
    public static final OpenAuthorProfileRef INSTANCE = new OpenAuthorProfileRef(PostIntents.class, "openAuthorProfile", "getOpenAuthorProfile()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public OpenAuthorProfileRef(Class<?> cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }


    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).openAuthorProfile;
    }
}
