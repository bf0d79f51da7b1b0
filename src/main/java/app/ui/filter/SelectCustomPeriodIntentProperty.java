/*
 * Exposes FilterIntentFactories.selectCustomPeriod as a property object. The shared INSTANCE holds
 * the owner class, the name and the getter descriptor.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#selectCustomPeriod}.
 */
public final class SelectCustomPeriodIntentProperty extends f80.a0_2 {
    public static final SelectCustomPeriodIntentProperty INSTANCE = new SelectCustomPeriodIntentProperty(FilterIntentFactories.class, "selectCustomPeriod", "getSelectCustomPeriod()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // The cast means only a FilterIntentFactories receiver works; others throw
        // ClassCastException, and null throws NullPointerException.
        return ((FilterIntentFactories) receiver).selectCustomPeriod;
    }

    public SelectCustomPeriodIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
