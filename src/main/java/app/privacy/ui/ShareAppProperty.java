/*
 * Single shared property reference to PrivacyIntents.shareApp, which PrivacyPresenter pairs with
 * PrivacyEffectLambda variant 1.
 */
package app.privacy.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShareAppProperty extends PropertyReference1Impl {
    public static final ShareAppProperty INSTANCE = new ShareAppProperty(PrivacyIntents.class,
            "shareApp", "getShareApp()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    
    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a PrivacyIntents throws ClassCastException.
        return ((PrivacyIntents) receiver).shareApp;
    }
    
    public ShareAppProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
