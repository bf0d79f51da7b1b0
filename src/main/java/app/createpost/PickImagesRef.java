/*
 * Kotlin property reference for EditorIntents.pickImages; get casts the receiver to EditorIntents
 * and returns the field, which lets callers pass the intent around as an object.
 */
package app.createpost;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PickImagesRef extends PropertyReference1Impl {
    public static final PickImagesRef INSTANCE = new PickImagesRef(EditorIntents.class, "pickImages", "getPickImages()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).pickImages;
    }

    public PickImagesRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
