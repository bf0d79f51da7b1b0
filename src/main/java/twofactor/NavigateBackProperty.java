/*
 * Property-reference object for TwoFactorIntents.navigateBack. The single static instance hands
 * a0_2 the owner class, name and getter signature, and get reads the field from the receiver.
 */
package twofactor;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {

    public static final NavigateBackProperty reference;

    static {
        reference = new NavigateBackProperty(TwoFactorIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public NavigateBackProperty(final Class clazz, final String s, final String s2, final int n) {
        super(clazz, s, s2, n);
    }

    @Override
    public final Object get(final Object o) {
        return ((TwoFactorIntents)o).navigateBack;
    }
}
