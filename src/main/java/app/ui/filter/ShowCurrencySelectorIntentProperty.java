package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#showCurrencySelector}.
 */
public final class ShowCurrencySelectorIntentProperty extends f80.a0_2 {
    /**
     * Shared instance. get casts its receiver to FilterIntentFactories and returns that holder's
     * showCurrencySelector factory.
     */
    public static final ShowCurrencySelectorIntentProperty INSTANCE = new ShowCurrencySelectorIntentProperty(FilterIntentFactories.class, "showCurrencySelector", "getShowCurrencySelector()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((FilterIntentFactories) receiver).showCurrencySelector;
    }

    public ShowCurrencySelectorIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
