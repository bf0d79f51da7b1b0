/*
 * Singleton property reference to OtpIntents.resendCode. OtpViewModel runs OtpEffectsSuspendLambda
 * index 4 on its flow, which dispatches on requestNextTransactionsPage; get reads the field.
 */
package app.otp;

import f80.a0_2;

public final class ResendCodeProperty extends a0_2 {
    public static final ResendCodeProperty INSTANCE = new ResendCodeProperty(OtpIntents.class, "resendCode",
            "getResendCode()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResendCodeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.resendCode;
    }
}
