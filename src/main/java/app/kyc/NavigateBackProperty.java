/*
 * Kotlin property reference to NavigateBackIntents.navigateBack. KycPresenter passes its singleton
 * to i() when registering the back handler. get reads the field directly from the cast receiver.
 */
package app.kyc;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(NavigateBackIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((NavigateBackIntents) obj).navigateBack;
    }
}
