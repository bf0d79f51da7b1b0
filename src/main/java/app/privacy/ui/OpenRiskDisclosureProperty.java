/*
 * Single shared property reference to PrivacyIntents.openRiskDisclosure, which PrivacyPresenter
 * registers with OpenLinkLambda variant 0.
 */
package app.privacy.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenRiskDisclosureProperty extends PropertyReference1Impl {
    public static final OpenRiskDisclosureProperty INSTANCE = new OpenRiskDisclosureProperty(PrivacyIntents.class,
            "openRiskDisclosure", "getOpenRiskDisclosure()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    
    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a PrivacyIntents throws ClassCastException.
        return ((PrivacyIntents) receiver).openRiskDisclosure;
    }
    
    public OpenRiskDisclosureProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
