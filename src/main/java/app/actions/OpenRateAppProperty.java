/*
 * Property reference for openRateApp on DashboardActions, reached through the single static
 * instance. get reads the field directly rather than calling a getter.
 */
package app.actions;

public final class OpenRateAppProperty extends f80.a0_2 {

    public static final OpenRateAppProperty instance = new OpenRateAppProperty(DashboardActions.class, "openRateApp", "getOpenRateApp()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).openRateApp;
    }

    public OpenRateAppProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
