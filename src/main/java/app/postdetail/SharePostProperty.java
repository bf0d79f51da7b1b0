/*
 * Reflective property reference to the sharePost field of PostIntents through the shared instance;
 * get casts its receiver, so other types throw ClassCastException.
 */
package app.postdetail;

public final class SharePostProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SharePostProperty instance = new SharePostProperty(PostIntents.class, "sharePost", "getSharePost()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostIntents) receiver).sharePost;
    }

    public SharePostProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
