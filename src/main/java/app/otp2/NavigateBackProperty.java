/*
 * Singleton property reference to LoginIntents.navigateBack, used by buildFlow for the back
 * transition. get casts the receiver and throws on anything but LoginIntents.
 */
package app.otp2;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {

    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(LoginIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((LoginIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
