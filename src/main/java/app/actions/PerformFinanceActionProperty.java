/*
 * Property reference for performFinanceAction on DashboardActions. Unlike the sibling references,
 * its getter signature names UiIntentFactory1 rather than UiIntentFactory0; get returns the field
 * from the cast argument.
 */
package app.actions;

public final class PerformFinanceActionProperty extends f80.a0_2 {

    public static final PerformFinanceActionProperty instance = new PerformFinanceActionProperty(DashboardActions.class, "performFinanceAction", "getPerformFinanceAction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).performFinanceAction;
    }

    public PerformFinanceActionProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
