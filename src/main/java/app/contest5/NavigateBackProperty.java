/*
 * Kotlin property reference to the navigate-back intent: get casts its receiver to ContestIntents
 * and returns navigateBackIntent. The shared instance is what ContestViewModel passes to
 * intentFlow.
 */
package app.contest5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(ContestIntents.class,"navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",0);

    @Override
    public Object get(Object receiver) {
        return ((ContestIntents) receiver).navigateBackIntent;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
