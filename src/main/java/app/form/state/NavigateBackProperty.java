/*
 * Property reference that reads navigateBackIntent from a SupportState; SupportViewModel passes
 * the shared navigateBackReference to intentFlow to get navigate-back intents.
 */
package app.form.state;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackReference = new NavigateBackProperty(SupportState.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SupportState) obj).navigateBackIntent;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
