package app.authorprofile;

import app.reflect.PropertyReference;

/**
 * Reference to PostViewModel.openQuateVel. ProfileViewModel passes it to selectFlow to pick
 * that intent's flow.
 */
public final class OpenQuateVelProperty extends PropertyReference {
    public static final OpenQuateVelProperty INSTANCE = new OpenQuateVelProperty(PostViewModel.class, "openQuateVel", "getOpenQuateVel()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).openQuateVel;
    }

    public OpenQuateVelProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
