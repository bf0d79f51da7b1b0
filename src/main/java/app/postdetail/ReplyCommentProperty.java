package app.postdetail;

/**
 * Kotlin property reference to PostIntents.replyComment, used through INSTANCE in
 * PostDetailViewModel's i(...) call. get casts its receiver to PostIntents and returns that field.
 */
public final class ReplyCommentProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ReplyCommentProperty INSTANCE = new ReplyCommentProperty(PostIntents.class, "replyComment", "getReplyComment()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).replyComment;
    }

    public ReplyCommentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
