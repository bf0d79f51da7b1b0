/*
 * Singleton reference reading PostViewModel.shareProfile, and get casts the receiver to
 * PostViewModel. ProfileViewModel selects its flow and runs CoroutineLambda variant 13 on each
 * event.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class ShareProfileProperty extends PropertyReference {
    public static final ShareProfileProperty INSTANCE = new ShareProfileProperty(PostViewModel.class, "shareProfile", "getShareProfile()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).shareProfile;
    }

    public ShareProfileProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
