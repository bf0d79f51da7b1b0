/*
 * Singleton reference reading PostViewModel.toggleNotifications. ProfileViewModel selects this
 * intent's flow and runs SubscribeSideEffect variant 2, which skips a null profile or the user's
 * own profile.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class ToggleNotificationsProperty extends PropertyReference {
    public static final ToggleNotificationsProperty INSTANCE = new ToggleNotificationsProperty(PostViewModel.class, "toggleNotifications", "getToggleNotifications()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).toggleNotifications;
    }

    public ToggleNotificationsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
