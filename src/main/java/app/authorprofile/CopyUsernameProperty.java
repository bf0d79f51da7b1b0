/*
 * Singleton reference to PostViewModel.copyUsername, and get casts its receiver to PostViewModel,
 * so any other receiver type fails. ProfileViewModel selects this intent's flow with it and runs
 * ActionCoroutine variant 2.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class CopyUsernameProperty extends PropertyReference {
    public static final CopyUsernameProperty INSTANCE = new CopyUsernameProperty(PostViewModel.class, "copyUsername", "getCopyUsername()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).copyUsername;
    }

    public CopyUsernameProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
