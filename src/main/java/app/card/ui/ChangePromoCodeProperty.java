/*
 * Wraps the changePromoCode field of TransferIntents in one property-reference object, so code
 * holding the shared instance can read that no-argument intent factory from any TransferIntents
 * receiver.
 */
package app.card.ui;

import f80.a0_2;

public final class ChangePromoCodeProperty extends a0_2 {
    public static final ChangePromoCodeProperty instance;

    static {
        // Built once at class load; the name matches the field read in get, which keeps the
        // reference and the field in step.
        ChangePromoCodeProperty propertyReference = new ChangePromoCodeProperty(TransferIntents.class, "changePromoCode", "getChangePromoCode()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        instance = propertyReference;
    }

    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).changePromoCode;
    }

    public ChangePromoCodeProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
