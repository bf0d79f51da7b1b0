/*
 * Property reference to LoginIntents.loginWithFacebook, passed as INSTANCE to intentFlow in
 * buildFlow. get casts its receiver to LoginIntents, so any other receiver throws
 * ClassCastException.
 */
package app.otp2;

import f80.a0_2;

public final class LoginWithFacebookProperty extends a0_2 {

    public static final LoginWithFacebookProperty INSTANCE = new LoginWithFacebookProperty(LoginIntents.class, "loginWithFacebook",
            "getLoginWithFacebook()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((LoginIntents) receiver).loginWithFacebook;
    }

    public LoginWithFacebookProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
