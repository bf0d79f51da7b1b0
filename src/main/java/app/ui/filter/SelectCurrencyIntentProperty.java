/*
 * Property object for FilterIntentFactories.selectCurrency. Its descriptor names UiIntentFactory1,
 * matching the field's declared type, and get reads that field.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#selectCurrency}.
 */
public final class SelectCurrencyIntentProperty extends f80.a0_2 {
    public static final SelectCurrencyIntentProperty INSTANCE = new SelectCurrencyIntentProperty(FilterIntentFactories.class, "selectCurrency", "getSelectCurrency()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException, and a null receiver throws
        // NullPointerException.
        return ((FilterIntentFactories) receiver).selectCurrency;
    }

    public SelectCurrencyIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
