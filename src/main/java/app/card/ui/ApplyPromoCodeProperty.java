/*
 * Wraps the applyPromoCode field of TransferIntents in one property-reference object, so code
 * holding the shared instance can read that intent factory from any TransferIntents receiver.
 */
package app.card.ui;

import f80.a0_2;

public final class ApplyPromoCodeProperty extends a0_2 {
    public static final ApplyPromoCodeProperty instance;

    static {
        // Built once at class load; the owner class, field name and getter signature go to the
        // base class unchanged, with flags 0.
        ApplyPromoCodeProperty propertyReference = new ApplyPromoCodeProperty(TransferIntents.class, "applyPromoCode", "getApplyPromoCode()Lru/evlarex/mvi/UiIntentFactory1;", 0);
        instance = propertyReference;
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a TransferIntents, or the cast throws.
        return ((TransferIntents) receiver).applyPromoCode;
    }

    public ApplyPromoCodeProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
