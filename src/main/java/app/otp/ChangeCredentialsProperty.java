/*
 * Singleton property reference to OtpIntents.changeCredentials, a no-argument intent. OtpViewModel
 * passes INSTANCE to intentFlow and wires the resulting flow to OtpEffectsSuspendLambda index 0.
 */
package app.otp;

import f80.a0_2;

public final class ChangeCredentialsProperty extends a0_2 {
    public static final ChangeCredentialsProperty INSTANCE = new ChangeCredentialsProperty(OtpIntents.class,
            "changeCredentials", "getChangeCredentials()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ChangeCredentialsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an OtpIntents makes this cast throw ClassCastException.
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.changeCredentials;
    }
}
