/*
 * Kotlin property reference to NavigationIntents.navigateBack, kept in a static singleton. Its get
 * casts its argument to NavigationIntents and returns navigateBackIntent, and NavigationViewModel
 * uses it to obtain the navigate-back intent flow.
 */
package app.navigation8;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackRef = new NavigateBackProperty(NavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).navigateBackIntent;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
