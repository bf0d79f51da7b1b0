/*
 * Property object for FilterIntentFactories.selectStatus. INSTANCE is built once with the owner,
 * name and a descriptor naming UiIntentFactory1, the field's type.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#selectStatus}.
 */
public final class SelectStatusIntentProperty extends f80.a0_2 {
    public static final SelectStatusIntentProperty INSTANCE = new SelectStatusIntentProperty(FilterIntentFactories.class, "selectStatus", "getSelectStatus()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Reads the field on each call; other receiver types throw ClassCastException.
        return ((FilterIntentFactories) receiver).selectStatus;
    }

    public SelectStatusIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
