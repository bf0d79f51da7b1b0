/*
 * Singleton property reference to OtpIntents.dismissCodeError. OtpViewModel turns INSTANCE into a
 * flow with intentFlow and reduces it with OtpStateSuspendLambda index 0, which sets the code back
 * to the empty string.
 */
package app.otp;

import f80.a0_2;

public final class DismissCodeErrorProperty extends a0_2 {
    public static final DismissCodeErrorProperty INSTANCE = new DismissCodeErrorProperty(OtpIntents.class,
            "dismissCodeError", "getDismissCodeError()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissCodeErrorProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.dismissCodeError;
    }
}
