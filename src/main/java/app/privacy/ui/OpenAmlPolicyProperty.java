/*
 * Single shared property reference to PrivacyIntents.openAmlPolicy, which PrivacyPresenter pairs
 * with OpenLinkLambda variant 3.
 */
package app.privacy.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAmlPolicyProperty extends PropertyReference1Impl {
    public static final OpenAmlPolicyProperty INSTANCE = new OpenAmlPolicyProperty(PrivacyIntents.class,
            "openAmlPolicy", "getOpenAmlPolicy()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    
    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a PrivacyIntents throws ClassCastException.
        return ((PrivacyIntents) receiver).openAmlPolicy;
    }
    
    public OpenAmlPolicyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
