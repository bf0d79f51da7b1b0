/*
 * Shared property reference to DashboardActions.openProfile. get returns that field's current
 * value on each call, and an argument that is not a DashboardActions fails the cast.
 */
package app.actions;

public final class OpenProfilePropertyy extends f80.a0_2 {

    public static final OpenProfilePropertyy instance = new OpenProfilePropertyy(DashboardActions.class, "openProfile", "getOpenProfile()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).openProfile;
    }

    public OpenProfilePropertyy(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
