/*
 * Singleton property reference to OtpIntents.deleteDigit. OtpViewModel gets its flow through
 * intentFlow and reduces each event with OtpStateSuspendLambda index 1; get returns the field from
 * the given OtpIntents.
 */
package app.otp;

import f80.a0_2;

public final class DeleteDigitProperty extends a0_2 {
    public static final DeleteDigitProperty INSTANCE = new DeleteDigitProperty(OtpIntents.class, "deleteDigit",
            "getDeleteDigit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DeleteDigitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.deleteDigit;
    }
}
