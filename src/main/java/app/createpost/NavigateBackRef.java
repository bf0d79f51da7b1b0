/*
 * Kotlin property reference for EditorIntents.navigateBack; get casts the receiver to
 * EditorIntents and returns the field, which lets callers pass the intent around as an object.
 */
package app.createpost;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackRef extends PropertyReference1Impl {
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(EditorIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).navigateBack;
    }

    public NavigateBackRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
