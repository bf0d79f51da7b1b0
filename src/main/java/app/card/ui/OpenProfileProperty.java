/*
 * Wraps the openProfile field of TransferIntents in one property-reference object, so code holding
 * the shared instance can read that no-argument intent factory from any TransferIntents receiver.
 */
package app.card.ui;

import f80.a0_2;

public final class OpenProfileProperty extends a0_2 {
    public static final OpenProfileProperty instance;

    static {
        // Built once at class load; the name matches the field read in get.
        OpenProfileProperty propertyReference = new OpenProfileProperty(TransferIntents.class, "openProfile", "getOpenProfile()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        instance = propertyReference;
    }

    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).openProfile;
    }

    public OpenProfileProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
