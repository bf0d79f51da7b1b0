/*
 * Property object reading FilterIntentFactories.selectAllCurrency from a holder. The single
 * INSTANCE passes the owner, name, getter descriptor and 0 to the superclass constructor.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#selectAllCurrency}.
 */
public final class SelectAllCurrencyIntentProperty extends f80.a0_2 {
    public static final SelectAllCurrencyIntentProperty INSTANCE = new SelectAllCurrencyIntentProperty(FilterIntentFactories.class, "selectAllCurrency", "getSelectAllCurrency()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Each call reads the holder's field afresh; a receiver of another type throws
        // ClassCastException.
        return ((FilterIntentFactories) receiver).selectAllCurrency;
    }

    public SelectAllCurrencyIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
