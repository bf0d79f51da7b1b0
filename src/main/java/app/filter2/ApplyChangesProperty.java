/*
 * Shared INSTANCE that reads FilterIntents.applyChanges, built from the owner class, the property
 * name and a JVM getter descriptor.
 */
package app.filter2;

public final class ApplyChangesProperty extends f80.a0_2 {
    public static final ApplyChangesProperty INSTANCE = new ApplyChangesProperty(FilterIntents.class, "applyChanges", "getApplyChanges()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so an argument that is not a FilterIntents throws
        // ClassCastException.
        return ((FilterIntents) obj).applyChanges;
    }

    public ApplyChangesProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
