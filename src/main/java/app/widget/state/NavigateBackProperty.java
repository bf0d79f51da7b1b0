/*
 * Exposes ConfigureIntentFactory's navigateBack field through one shared INSTANCE, named with its
 * getter signature; get casts the receiver and reads the field.
 */
package app.widget.state;

public final class NavigateBackProperty extends f80.a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ConfigureIntentFactory.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a ConfigureIntentFactory throws ClassCastException.
        return ((ConfigureIntentFactory) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
