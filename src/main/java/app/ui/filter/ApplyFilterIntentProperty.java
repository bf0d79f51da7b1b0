/*
 * Exposes FilterIntentFactories.applyFilter as a property object. The shared INSTANCE carries the
 * owner class, the property name and the getter descriptor.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#applyFilter}.
 */
public final class ApplyFilterIntentProperty extends f80.a0_2 {
    public static final ApplyFilterIntentProperty INSTANCE = new ApplyFilterIntentProperty(FilterIntentFactories.class, "applyFilter", "getApplyFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a FilterIntentFactories throws ClassCastException, and a null
        // receiver throws NullPointerException on the field read.
        return ((FilterIntentFactories) receiver).applyFilter;
    }

    public ApplyFilterIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
