/*
 * A single INSTANCE gives access to FilterIntents.changeDateTo; it is built from the class, the
 * property name, a getter descriptor and 0.
 */
package app.filter2;

public final class ChangeDateToProperty extends f80.a0_2 {
    public static final ChangeDateToProperty INSTANCE = new ChangeDateToProperty(FilterIntents.class, "changeDateTo", "getChangeDateTo()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The argument must be a FilterIntents, or the cast fails.
        return ((FilterIntents) obj).changeDateTo;
    }

    public ChangeDateToProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
