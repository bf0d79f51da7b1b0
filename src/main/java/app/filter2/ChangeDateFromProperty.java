/*
 * Reads FilterIntents.changeDateFrom through one shared INSTANCE, made from the owner class, the
 * property name and a getter descriptor.
 */
package app.filter2;

public final class ChangeDateFromProperty extends f80.a0_2 {
    public static final ChangeDateFromProperty INSTANCE = new ChangeDateFromProperty(FilterIntents.class, "changeDateFrom", "getChangeDateFrom()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Returns the UiIntentFactory0 field itself, as a plain field read.
        return ((FilterIntents) obj).changeDateFrom;
    }

    public ChangeDateFromProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
