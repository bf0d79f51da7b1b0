/*
 * Reflective property reference to the deleteComment field of PostIntents, shared through one
 * instance; get casts its receiver, so anything but a PostIntents throws ClassCastException.
 */
package app.postdetail;

public final class DeleteCommentProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final DeleteCommentProperty instance = new DeleteCommentProperty(PostIntents.class, "deleteComment", "getDeleteComment()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostIntents) receiver).deleteComment;
    }

    public DeleteCommentProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
