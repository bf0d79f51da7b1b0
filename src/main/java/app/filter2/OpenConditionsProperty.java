/*
 * Reads FilterIntents.openConditions, the factory FilterRenderer attaches to the banner's
 * moreDetails label, through one shared INSTANCE.
 */
package app.filter2;

public final class OpenConditionsProperty extends f80.a0_2 {
    public static final OpenConditionsProperty INSTANCE = new OpenConditionsProperty(FilterIntents.class, "openConditions", "getOpenConditions()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // An argument that is not a FilterIntents throws ClassCastException.
        return ((FilterIntents) obj).openConditions;
    }

    public OpenConditionsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
