/*
 * Singleton property reference to OtpIntents.navigateBack. OtpViewModel builds its flow with
 * intentFlow and attaches a BranchSuspendLambda action to it, with no reducer set; get reads the
 * field.
 */
package app.otp;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(OtpIntents.class, "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.navigateBack;
    }
}
