/*
 * INSTANCE is registered as openFriendDetails, and its get reads the FilterIntents field
 * friendDetails, a UiIntentFactory1.
 */
package app.filter2;

public final class OpenFriendDetailsProperty extends f80.a0_2 {
    public static final OpenFriendDetailsProperty INSTANCE = new OpenFriendDetailsProperty(FilterIntents.class, "openFriendDetails", "getOpenFriendDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // FilterRenderer passes this same field to the friends list.
        return ((FilterIntents) obj).friendDetails;
    }

    public OpenFriendDetailsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
