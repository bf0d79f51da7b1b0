/*
 * Singleton property reference for LoginIntents.loginWithGoogle that buildFlow uses to build the
 * Google login transition. Its get fails with ClassCastException on any receiver that is not
 * LoginIntents.
 */
package app.otp2;

import f80.a0_2;

public final class LoginWithGoogleProperty extends a0_2 {

    public static final LoginWithGoogleProperty INSTANCE = new LoginWithGoogleProperty(LoginIntents.class, "loginWithGoogle",
            "getLoginWithGoogle()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((LoginIntents) receiver).loginWithGoogle;
    }

    public LoginWithGoogleProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
