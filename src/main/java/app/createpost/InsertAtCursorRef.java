/*
 * Kotlin property reference for EditorIntents.insertAtCursor; get casts its receiver to
 * EditorIntents and returns that field, so the factory can be handed on as a value.
 */
package app.createpost;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InsertAtCursorRef extends PropertyReference1Impl {
    public static final InsertAtCursorRef INSTANCE = new InsertAtCursorRef(EditorIntents.class, "insertAtCursor", "getInsertAtCursor()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).insertAtCursor;
    }

    public InsertAtCursorRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
