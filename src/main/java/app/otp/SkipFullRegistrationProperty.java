/*
 * Singleton property reference to OtpIntents.skipFullRegistration. OtpViewModel turns INSTANCE
 * into a flow with intentFlow and runs OtpEffectsSuspendLambda index 2 for each event.
 */
package app.otp;

import f80.a0_2;

public final class SkipFullRegistrationProperty extends a0_2 {
    public static final SkipFullRegistrationProperty INSTANCE = new SkipFullRegistrationProperty(OtpIntents.class,
            "skipFullRegistration", "getSkipFullRegistration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SkipFullRegistrationProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an OtpIntents makes this cast throw ClassCastException.
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.skipFullRegistration;
    }
}
