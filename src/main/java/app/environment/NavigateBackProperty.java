package app.environment;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * A property reference to NavigationIntents.navigateBack, exposed as a single static instance. get
 * returns that field from the passed object, which must be a NavigationIntents or the cast throws.
 */
public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(NavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).navigateBack;
    }
}
