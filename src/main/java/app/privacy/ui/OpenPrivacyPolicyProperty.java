/*
 * Single shared property reference to PrivacyIntents.openPrivacyPolicy, which PrivacyPresenter
 * pairs with OpenLinkLambda variant 1.
 */
package app.privacy.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenPrivacyPolicyProperty extends PropertyReference1Impl {
    public static final OpenPrivacyPolicyProperty INSTANCE = new OpenPrivacyPolicyProperty(PrivacyIntents.class,
            "openPrivacyPolicy", "getOpenPrivacyPolicy()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    
    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a PrivacyIntents throws ClassCastException.
        return ((PrivacyIntents) receiver).openPrivacyPolicy;
    }
    
    public OpenPrivacyPolicyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
