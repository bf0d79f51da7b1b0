/*
 * Shared INSTANCE that reads FilterIntents.selectDateFrom, a UiIntentFactory1 according to its
 * descriptor.
 */
package app.filter2;

public final class SelectDateFromProperty extends f80.a0_2 {
    public static final SelectDateFromProperty INSTANCE = new SelectDateFromProperty(FilterIntents.class, "selectDateFrom", "getSelectDateFrom()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for any other argument type.
        return ((FilterIntents) obj).selectDateFrom;
    }

    public SelectDateFromProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
