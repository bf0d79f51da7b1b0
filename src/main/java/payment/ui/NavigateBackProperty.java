/*
 * Kotlin property reference selecting the navigateBack intent from RegistrationIntents for the
 * registration feature's back-navigation holder.
 */
package payment.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    /**
     * A single shared instance; the descriptor names the getter that returns a UiIntentFactory0.
     */
    public static final NavigateBackProperty navigateBackProperty = new NavigateBackProperty(RegistrationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String name, String desc, int i) {
        super(cls, name, desc, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((RegistrationIntents) receiver).navigateBackIntent;
    }
}
