package app.authorprofile;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin property reference to PostViewModel.sharePost, with one shared instance. get casts its
 * argument to PostViewModel and returns that field.
 */
public final class SharePostProperty extends PropertyReference1Impl {
    public static final SharePostProperty instance = new SharePostProperty(PostViewModel.class, "sharePost", "getSharePost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object object) {
        return ((PostViewModel) object).sharePost;
    }

    public SharePostProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
