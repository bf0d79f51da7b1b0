/*
 * Wraps the verifyProfile field of TransferIntents in one property-reference object, so code
 * holding the shared instance can read that no-argument intent factory from any TransferIntents
 * receiver.
 */
package app.card.ui;

import f80.a0_2;

public final class VerifyProfileProperty extends a0_2 {
    public static final VerifyProfileProperty instance;

    static {
        // Built once at class load; the name matches the field read in get.
        VerifyProfileProperty propertyReference = new VerifyProfileProperty(TransferIntents.class, "verifyProfile", "getVerifyProfile()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        instance = propertyReference;
    }

    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).verifyProfile;
    }

    public VerifyProfileProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
