/*
 * Singleton property reference to OtpIntents.addDigit, the one OTP intent that carries an
 * argument. OtpViewModel passes INSTANCE to intentFlow, and get reads that field from the
 * OtpIntents it is given.
 */
package app.otp;

import f80.a0_2;

public final class AddDigitProperty extends a0_2 {
    public static final AddDigitProperty INSTANCE = new AddDigitProperty(OtpIntents.class, "addDigit",
            "getAddDigit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public AddDigitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        OtpIntents otpIntents = (OtpIntents) receiver;
        return otpIntents.addDigit;
    }
}
