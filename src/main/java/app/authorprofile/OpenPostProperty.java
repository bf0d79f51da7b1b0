package app.authorprofile;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin property reference for PostViewModel.openPost; get casts its argument and returns that
 * field.
 */
public final class OpenPostProperty extends PropertyReference1Impl {
    public static final OpenPostProperty instance = new OpenPostProperty(PostViewModel.class, "openPost", "getOpenPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object object) {
        return ((PostViewModel) object).openPost;
    }

    public OpenPostProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
