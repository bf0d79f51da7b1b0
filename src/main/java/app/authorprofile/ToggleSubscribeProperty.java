/*
 * Singleton reference reading PostViewModel.toggleSubscribe. ProfileViewModel selects this
 * intent's flow and runs SubscribeSideEffect variant 1, which asks for confirmation before
 * unsubscribing.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class ToggleSubscribeProperty extends PropertyReference {
    public static final ToggleSubscribeProperty INSTANCE = new ToggleSubscribeProperty(PostViewModel.class, "toggleSubscribe", "getToggleSubscribe()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).toggleSubscribe;
    }

    public ToggleSubscribeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
