/*
 * One INSTANCE reading FilterIntents.selectDateTo, built from the owner class, the name and a
 * getter descriptor.
 */
package app.filter2;

public final class SelectDateToProperty extends f80.a0_2 {
    public static final SelectDateToProperty INSTANCE = new SelectDateToProperty(FilterIntents.class, "selectDateTo", "getSelectDateTo()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // Returns the field reference directly.
        return ((FilterIntents) obj).selectDateTo;
    }

    public SelectDateToProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
