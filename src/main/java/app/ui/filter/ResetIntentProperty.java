/*
 * Gives property-style access to FilterIntentFactories.reset. INSTANCE names the owner, the
 * property and its getter descriptor, and get returns the reset field of whatever holder it is
 * given.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#reset}.
 */
public final class ResetIntentProperty extends f80.a0_2 {
    public static final ResetIntentProperty INSTANCE = new ResetIntentProperty(FilterIntentFactories.class, "reset", "getReset()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((FilterIntentFactories) receiver).reset;
    }

    public ResetIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
