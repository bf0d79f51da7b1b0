/*
 * Property reference whose get returns the navigateBack field of the AccountFilterIntents passed
 * in. An argument of another type throws ClassCastException.
 */
package accountfilter;

public final class NavigateBackProperty extends f80.a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(AccountFilterIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).navigateBack;
    }
}
