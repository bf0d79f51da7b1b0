/*
 * Kotlin property reference to PostViewModel.deletePost. The shared instance records the name and
 * getter signature, and get casts its argument and reads the field.
 */
package app.authorprofile;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeletePostProperty extends PropertyReference1Impl {
    public static final DeletePostProperty instance = new DeletePostProperty(PostViewModel.class, "deletePost", "getDeletePost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object object) {
        return ((PostViewModel) object).deletePost;
    }

    public DeletePostProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
