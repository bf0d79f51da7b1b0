package app.privacy.ui;

import f80.a0_2;

/**
 * Property reference to PrivacyIntents.openRiskDisclosure, passed to i() in the presenter to find
 * that intent.
 */
public final class OpenRiskDisclosureProperty extends a0_2 {
    public static final OpenRiskDisclosureProperty INSTANCE = new OpenRiskDisclosureProperty(PrivacyIntents.class,
            "openRiskDisclosure", "getOpenRiskDisclosure()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    
    @Override
    public final Object get(Object receiver) {
        return ((PrivacyIntents) receiver).openRiskDisclosure;
    }
    
    public OpenRiskDisclosureProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
