/*
 * Kotlin property reference to PostIntents.cancelReply. PostDetailViewModel passes the shared
 * INSTANCE to i(...). get casts its receiver, so any object other than a PostIntents throws
 * ClassCastException.
 */
package app.postdetail;

public final class CancelReplyProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final CancelReplyProperty INSTANCE = new CancelReplyProperty(PostIntents.class, "cancelReply", "getCancelReply()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).cancelReply;
    }

    public CancelReplyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
