/*
 * Single shared property reference to PrivacyIntents.navigateBack, which PrivacyPresenter uses
 * when it registers the back handler.
 */
package app.privacy.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(PrivacyIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    
    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a PrivacyIntents throws ClassCastException here.
        return ((PrivacyIntents) receiver).navigateBack;
    }
    
    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
