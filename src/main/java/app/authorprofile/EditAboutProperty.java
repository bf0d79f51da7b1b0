/*
 * Singleton reference reading PostViewModel.editAbout. ProfileViewModel hands INSTANCE to
 * selectFlow and answers each event with ProfileNavigation variant 1, which navigates to
 * EditAboutIntent.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class EditAboutProperty extends PropertyReference {
    public static final EditAboutProperty INSTANCE = new EditAboutProperty(PostViewModel.class, "editAbout", "getEditAbout()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).editAbout;
    }

    public EditAboutProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
