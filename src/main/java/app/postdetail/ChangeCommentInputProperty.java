/*
 * Kotlin property reference to PostIntents.changeCommentInput, shared through INSTANCE with
 * PostDetailViewModel's i(...) call. The signature string is the JVM descriptor of the field's
 * getter, and get casts its receiver to PostIntents.
 */
package app.postdetail;

public final class ChangeCommentInputProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ChangeCommentInputProperty INSTANCE = new ChangeCommentInputProperty(PostIntents.class, "changeCommentInput", "getChangeCommentInput()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).changeCommentInput;
    }

    public ChangeCommentInputProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
