/*
 * Kotlin property reference for EditorIntents.changeText, so that this intent factory can be
 * passed around as an object; get casts its argument to EditorIntents and reads the field.
 */
package app.createpost;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeTextRef extends PropertyReference1Impl {
    public static final ChangeTextRef INSTANCE = new ChangeTextRef(EditorIntents.class, "changeText", "getChangeText()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).changeText;
    }

    public ChangeTextRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
