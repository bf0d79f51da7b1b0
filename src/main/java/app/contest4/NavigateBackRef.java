/*
 * Singleton property reference that reads navigateBack from a ContestIntents, so ContestViewModel
 * can pass that intent to intentFlow as a value.
 */
package app.contest4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackRef extends PropertyReference1Impl {
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(ContestIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ContestIntents) obj).navigateBack;
    }

    public NavigateBackRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
