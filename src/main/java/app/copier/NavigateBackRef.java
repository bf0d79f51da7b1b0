package app.copier;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to {@link CopierIntents#navigateBack}.
 */
public final class NavigateBackRef extends PropertyReference1Impl {

    /**
     * A shared instance that CopierFeature uses for the navigateBack flow. The signature names a
     * UiIntentFactory0 getter, which takes no argument.
     */
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(CopierIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    /**
     * Retrieves the value of the 'navigateBack' property from the given CopierIntents instance.
     *
     * @param receiver The instance (expected to be CopierIntents) from which to get the property value.
     * @return The value of the 'navigateBack' property.
     */
    @Override
    public Object get(Object receiver) {
        // Any receiver of another type throws ClassCastException.
        return ((CopierIntents) receiver).navigateBack;
    }
}
