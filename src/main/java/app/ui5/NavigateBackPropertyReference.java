/*
 * Kotlin property-reference singleton for StageNavigationIntents.navigateBack. StageScreenModel
 * passes INSTANCE to its i method when it builds the back-navigation transition. get reads the
 * field directly.
 */
package app.ui5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackPropertyReference extends PropertyReference1Impl {
    public static final NavigateBackPropertyReference INSTANCE = new NavigateBackPropertyReference(StageNavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((StageNavigationIntents) obj).navigateBack;
    }

    public NavigateBackPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
