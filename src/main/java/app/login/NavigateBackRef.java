/*
 * INSTANCE describes PinIntents.navigateBack by owner class, name and getter signature; get casts
 * its argument to PinIntents and returns that field.
 */
package app.login;

import reflect.PropertyReference;

public final class NavigateBackRef extends PropertyReference {
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(PinIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackRef(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinIntents) obj).navigateBack;
    }
}
