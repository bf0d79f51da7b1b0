/*
 * Singleton property reference to OtpIntents.openSupport. In OtpViewModel its flow runs
 * OtpEffectsSuspendLambda index 3, which sends SupportMenuItem to the router; get reads the field.
 */
package app.otp;

import f80.a0_2;

public final class OpenSupportProperty extends a0_2 {
    public static final OpenSupportProperty INSTANCE = new OpenSupportProperty(OtpIntents.class, "openSupport",
            "getOpenSupport()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenSupportProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.openSupport;
    }
}
