/*
 * Property reference to LoginIntents.recoverPassword, read by buildFlow to build the transition
 * that runs LoginActionHandler label 0. A receiver other than LoginIntents fails the cast in get.
 */
package app.otp2;

import f80.a0_2;

public final class RecoverPasswordProperty extends a0_2 {

    public static final RecoverPasswordProperty INSTANCE = new RecoverPasswordProperty(LoginIntents.class, "recoverPassword",
            "getRecoverPassword()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((LoginIntents) receiver).recoverPassword;
    }

    public RecoverPasswordProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
