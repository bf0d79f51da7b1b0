/*
 * Property object for FilterIntentFactories.selectAllPeriods. INSTANCE is created once at class
 * initialisation, and the constructor only forwards its four values to the superclass.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#selectAllPeriods}.
 */
public final class SelectAllPeriodsIntentProperty extends f80.a0_2 {
    public static final SelectAllPeriodsIntentProperty INSTANCE = new SelectAllPeriodsIntentProperty(FilterIntentFactories.class, "selectAllPeriods", "getSelectAllPeriods()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver, so a receiver that is not a FilterIntentFactories throws
        // ClassCastException.
        return ((FilterIntentFactories) receiver).selectAllPeriods;
    }

    public SelectAllPeriodsIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
