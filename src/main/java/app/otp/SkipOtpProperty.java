/*
 * Singleton property reference to OtpIntents.skipOtp. Its flow runs OtpEffectsSuspendLambda index
 * 1, which shows an overlay only for a ReservedKey route.
 */
package app.otp;

import f80.a0_2;

public final class SkipOtpProperty extends a0_2 {
    public static final SkipOtpProperty INSTANCE = new SkipOtpProperty(OtpIntents.class, "skipOtp",
            "getSkipOtp()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SkipOtpProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.skipOtp;
    }
}
