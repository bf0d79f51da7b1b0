/*
 * Shared INSTANCE exposing FilterIntents.resetChanges, built from the owner class, the name and a
 * getter descriptor.
 */
package app.filter2;

public final class ResetChangesProperty extends f80.a0_2 {
    public static final ResetChangesProperty INSTANCE = new ResetChangesProperty(FilterIntents.class, "resetChanges", "getResetChanges()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast requires a FilterIntents argument.
        return ((FilterIntents) obj).resetChanges;
    }

    public ResetChangesProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
