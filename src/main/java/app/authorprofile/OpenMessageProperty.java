/*
 * Singleton reference reading PostViewModel.openMessage. Through selectFlow in ProfileViewModel
 * its events reach ProfileNavigation variant 2, which navigates to MessageIntent for the author.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class OpenMessageProperty extends PropertyReference {
    public static final OpenMessageProperty INSTANCE = new OpenMessageProperty(PostViewModel.class, "openMessage", "getOpenMessage()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).openMessage;
    }

    public OpenMessageProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
