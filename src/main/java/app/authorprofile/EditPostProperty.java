package app.authorprofile;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin property reference for PostViewModel.editPost; get casts the receiver to PostViewModel
 * and returns that field.
 */
public final class EditPostProperty extends PropertyReference1Impl {
    public static final EditPostProperty instance = new EditPostProperty(PostViewModel.class, "editPost", "getEditPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object object) {
        return ((PostViewModel) object).editPost;
    }

    public EditPostProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
