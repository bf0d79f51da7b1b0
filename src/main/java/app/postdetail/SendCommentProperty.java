package app.postdetail;

/**
 * Kotlin property reference to PostIntents.sendComment. PostDetailViewModel passes the shared
 * INSTANCE to i(...), and get casts its receiver to PostIntents.
 */
public final class SendCommentProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SendCommentProperty INSTANCE = new SendCommentProperty(PostIntents.class, "sendComment", "getSendComment()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).sendComment;
    }

    public SendCommentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
