/*
 * Property object reading FilterIntentFactories.selectPeriod. The descriptor names
 * UiIntentFactory1, the same type the field is declared with.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#selectPeriod}.
 */
public final class SelectPeriodIntentProperty extends f80.a0_2 {
    public static final SelectPeriodIntentProperty INSTANCE = new SelectPeriodIntentProperty(FilterIntentFactories.class, "selectPeriod", "getSelectPeriod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a FilterIntentFactories throws ClassCastException at this cast.
        return ((FilterIntentFactories) receiver).selectPeriod;
    }

    public SelectPeriodIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
