/*
 * Property reference that reads the toggleGoogle intent factory from a TwoFactorIntents;
 * TwoFactorViewModel uses it as the source of the holder whose pendingState is
 * VerificationFlowCoroutine variant 2.
 */
package twofactor;

import app.reflection.PropertyReference;

public final class ToggleGoogleProperty extends PropertyReference {
    public static final ToggleGoogleProperty INSTANCE = new ToggleGoogleProperty(TwoFactorIntents.class, "toggleGoogle", "getToggleGoogle()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TwoFactorIntents) obj).toggleGoogle;
    }

    public ToggleGoogleProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
