/*
 * Shared INSTANCE exposing FilterIntents.selectPeriodFilter, built from the owner class, the
 * property name and a getter descriptor.
 */
package app.filter2;

public final class SelectPeriodFilterProperty extends f80.a0_2 {
    public static final SelectPeriodFilterProperty INSTANCE = new SelectPeriodFilterProperty(FilterIntents.class, "selectPeriodFilter", "getSelectPeriodFilter()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object filterIntents) {
        // The parameter must be a FilterIntents; otherwise the cast throws ClassCastException.
        return ((FilterIntents) filterIntents).selectPeriodFilter;
    }

    public SelectPeriodFilterProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
