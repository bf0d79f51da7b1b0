/*
 * Singleton property reference for DashboardActions.resetRateAppData. get reads the field after
 * casting, so a null argument throws NullPointerException and any other type throws
 * ClassCastException.
 */
package app.actions;

public final class ResetRateAppDataProperty extends f80.a0_2 {

    public static final ResetRateAppDataProperty instance = new ResetRateAppDataProperty(DashboardActions.class, "resetRateAppData", "getResetRateAppData()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).resetRateAppData;
    }

    public ResetRateAppDataProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
