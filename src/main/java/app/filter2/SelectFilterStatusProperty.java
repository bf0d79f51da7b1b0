/*
 * INSTANCE is registered under selectFilterStatus, and its get returns the FilterIntents field
 * changeFilterStatus.
 */
package app.filter2;

public final class SelectFilterStatusProperty extends f80.a0_2 {
    public static final SelectFilterStatusProperty INSTANCE = new SelectFilterStatusProperty(FilterIntents.class, "selectFilterStatus", "getSelectFilterStatus()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // FilterRenderer hands this same factory to FriendsScreens.filter.
        return ((FilterIntents) obj).changeFilterStatus;
    }

    public SelectFilterStatusProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
