/*
 * Refers to ContestNavigation.navigateBack as a property and is shared as one INSTANCE, which
 * ContestDependencies uses to obtain that intent's flow.
 */
package app.contest.screen;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ContestNavigation.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

public NavigateBackProperty(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
}

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a ContestNavigation, or the cast throws.
        return ((ContestNavigation) receiver).navigateBack;
    }
}
