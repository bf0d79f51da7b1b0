/*
 * Exposes FilterIntentFactories.selectType through one shared INSTANCE, whose descriptor names
 * UiIntentFactory1 like the field.
 */
package app.ui.filter;

/**
 * Property reference to {@link FilterIntentFactories#selectType}.
 */
public final class SelectTypeIntentProperty extends f80.a0_2 {
    public static final SelectTypeIntentProperty INSTANCE = new SelectTypeIntentProperty(FilterIntentFactories.class, "selectType", "getSelectType()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casting makes any other receiver type throw ClassCastException, and a null receiver
        // throws NullPointerException.
        return ((FilterIntentFactories) receiver).selectType;
    }

    public SelectTypeIntentProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
