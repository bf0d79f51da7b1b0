package app.createpost;

import f80.a0_2;

public final class NavigateBackRef extends a0_2 {
    /**
     * Reference to EditorIntents.navigateBack; the strings must match the field and its getter.
     */
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(EditorIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((EditorIntents) obj).navigateBack;
    }

    public NavigateBackRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
