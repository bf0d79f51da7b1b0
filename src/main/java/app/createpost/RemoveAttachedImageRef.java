/*
 * Kotlin property reference for EditorIntents.removeAttachedImage; get casts its receiver to
 * EditorIntents and returns that field, so the intent factory can be handed on as a plain value.
 */
package app.createpost;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RemoveAttachedImageRef extends PropertyReference1Impl {
    public static final RemoveAttachedImageRef INSTANCE = new RemoveAttachedImageRef(EditorIntents.class, "removeAttachedImage", "getRemoveAttachedImage()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).removeAttachedImage;
    }

    public RemoveAttachedImageRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
