package app.card.ui;

import reflect.PropertyReference;

public final class NavigateBackRef extends PropertyReference {
    public static final NavigateBackRef navigateBackRef;

    static {
        NavigateBackRef navigateBackRef2 = new NavigateBackRef(TransferIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        navigateBackRef = navigateBackRef2;
    }

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).navigateBack;
    }

    public NavigateBackRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
