/*
 * Kotlin property reference for EditorIntents.setAttachedImages; get casts its receiver to
 * EditorIntents and returns that field, so the intent factory can be passed on as a value.
 */
package app.createpost;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SetAttachedImagesRef extends PropertyReference1Impl {
    public static final SetAttachedImagesRef INSTANCE = new SetAttachedImagesRef(EditorIntents.class, "setAttachedImages", "getSetAttachedImages()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).setAttachedImages;
    }

    public SetAttachedImagesRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
