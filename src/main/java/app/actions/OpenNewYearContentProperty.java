/*
 * Property reference whose get reads openNewYearContent from a DashboardActions argument. The
 * static instance is built once with the owner class, property name and getter signature.
 */
package app.actions;

public final class OpenNewYearContentProperty extends f80.a0_2 {

    public static final OpenNewYearContentProperty instance = new OpenNewYearContentProperty(DashboardActions.class, "openNewYearContent", "getOpenNewYearContent()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).openNewYearContent;
    }

    public OpenNewYearContentProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
