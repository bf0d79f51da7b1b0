/*
 * Shared INSTANCE for FilterIntents.openFilterContent, built from the owner class, the property
 * name and a getter descriptor.
 */
package app.filter2;

public final class OpenFilterContentProperty extends f80.a0_2 {
    public static final OpenFilterContentProperty INSTANCE = new OpenFilterContentProperty(FilterIntents.class, "openFilterContent", "getOpenFilterContent()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Returns the UiIntentFactory0 field and throws ClassCastException for other argument
        // types.
        return ((FilterIntents) obj).openFilterContent;
    }

    public OpenFilterContentProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
