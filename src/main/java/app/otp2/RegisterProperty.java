/*
 * Property reference to LoginIntents.register, read by buildFlow for the transition that runs
 * LoginActionHandler label 1. get expects a LoginIntents receiver.
 */
package app.otp2;

import f80.a0_2;

public final class RegisterProperty extends a0_2 {

    public static final RegisterProperty INSTANCE = new RegisterProperty(LoginIntents.class, "register", "getRegister()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((LoginIntents) receiver).register;
    }

    public RegisterProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
