/*
 * Singleton property reference that reads navigateBackIntent from a NavigateBackChannel;
 * NavigationViewModel passes it to intentFlow.
 */
package settings.navigation;

import app.jvm.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty navigateBack = new NavigateBackProperty(NavigateBackChannel.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a NavigateBackChannel throws ClassCastException.
        return ((NavigateBackChannel) obj).navigateBackIntent;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
