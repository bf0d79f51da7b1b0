package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#navigateBack}.
 */
public final class NavigateBackIntentProperty extends f80.a0_2 {
    /**
     * Shared instance. get casts its receiver to FilterIntentFactories and returns that holder's
     * navigateBack factory.
     */
    public static final NavigateBackIntentProperty INSTANCE = new NavigateBackIntentProperty(FilterIntentFactories.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((FilterIntentFactories) receiver).navigateBack;
    }

    public NavigateBackIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
