/*
 * Kotlin property reference to the navigateBack intent factory of SecurityIntents.
 * SecurityViewModel passes the shared navigateBackRef to intentFlow, and get reads
 * navigateBackIntent from a receiver that must be a SecurityIntents.
 */
package app.profile.biometry;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackRef = new NavigateBackProperty(SecurityIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get(Object receiver) {
        return ((SecurityIntents) receiver).navigateBackIntent;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
