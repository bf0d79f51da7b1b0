package app.copier2;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to CopierIntents.navigateBack, used to pick that intent's flow; get reads the
 * field directly.
 */
public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackProperty = new NavigateBackProperty(CopierIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class clazz, String name, String signature, int i) {
        super(clazz, name, signature, i);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CopierIntents) receiver).navigateBack;
    }
}
