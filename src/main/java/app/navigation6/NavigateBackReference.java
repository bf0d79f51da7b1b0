/*
 * Kotlin property reference to the navigate-back intent of NavigationIntents. NavigationViewModel
 * passes its single static instance to i() to obtain the flow for the back transition.
 */
package app.navigation6;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackReference extends PropertyReference1Impl {
    public static final NavigateBackReference navigateBackReference = new NavigateBackReference(NavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).navigateBackIntent;
    }

    public NavigateBackReference(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
