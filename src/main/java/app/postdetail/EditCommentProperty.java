/*
 * Reflective property reference to the editComment field of PostIntents via the shared instance;
 * get casts its receiver, so a non-PostIntents receiver throws ClassCastException.
 */
package app.postdetail;

public final class EditCommentProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final EditCommentProperty instance = new EditCommentProperty(PostIntents.class, "editComment", "getEditComment()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostIntents) receiver).editComment;
    }

    public EditCommentProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
