/*
 * Single shared property reference to PrivacyIntents.openTermsOfUse, which PrivacyPresenter pairs
 * with OpenLinkLambda variant 2.
 */
package app.privacy.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenTermsOfUseProperty extends PropertyReference1Impl {
    public static final OpenTermsOfUseProperty INSTANCE = new OpenTermsOfUseProperty(PrivacyIntents.class,
            "openTermsOfUse", "getOpenTermsOfUse()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    
    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a PrivacyIntents throws ClassCastException.
        return ((PrivacyIntents) receiver).openTermsOfUse;
    }
    
    public OpenTermsOfUseProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
