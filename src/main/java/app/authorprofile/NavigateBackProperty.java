/*
 * Property reference that exposes PostViewModel's navigateBack intent factory through one shared
 * INSTANCE, built with the owner class, the property name and a signature naming UiIntentFactory0.
 */
package app.authorprofile;

import reflection.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(PostViewModel.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostViewModel) obj).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
