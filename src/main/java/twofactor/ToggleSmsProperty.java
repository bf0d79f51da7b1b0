/*
 * Reference object for TwoFactorIntents.toggleSms. The one static instance supplies a0_2 with
 * class, name and getter signature, and get returns that field of the receiver.
 */
package twofactor;

import f80.a0_2;

public final class ToggleSmsProperty extends a0_2 {

    public static final ToggleSmsProperty reference;

    static {
        reference = new ToggleSmsProperty(TwoFactorIntents.class, "toggleSms", "getToggleSms()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public ToggleSmsProperty(final Class clazz, final String s, final String s2, final int n) {
        super(clazz, s, s2, n);
    }

    @Override
    public final Object get(final Object o) {
        return ((TwoFactorIntents)o).toggleSms;
    }
}
