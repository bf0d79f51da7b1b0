/*
 * Reference object for the toggleEmail property of TwoFactorIntents. Its static instance gives
 * a0_2 the class, name and getter signature, and get returns the receiver's field.
 */
package twofactor;

import f80.a0_2;

public final class ToggleEmailProperty extends a0_2 {

    public static final ToggleEmailProperty reference;

    static {
        reference = new ToggleEmailProperty(TwoFactorIntents.class, "toggleEmail", "getToggleEmail()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public ToggleEmailProperty(final Class clazz, final String s, final String s2, final int n) {
        super(clazz, s, s2, n);
    }

    @Override
    public final Object get(final Object o) {
        return ((TwoFactorIntents)o).toggleEmail;
    }
}
