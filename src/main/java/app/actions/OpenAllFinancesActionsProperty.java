/*
 * Property reference that reads openAllFinancesActions from a DashboardActions. It is held as a
 * single shared INSTANCE, whose constructor passes the owner class, name, getter signature and 0
 * to a0_2.
 */
package app.actions;

import f80.a0_2;

public final class OpenAllFinancesActionsProperty extends a0_2 {
    public static final OpenAllFinancesActionsProperty INSTANCE = new OpenAllFinancesActionsProperty(
            DashboardActions.class, "openAllFinancesActions",
            "getOpenAllFinancesActions()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).openAllFinancesActions;
    }

    public OpenAllFinancesActionsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
