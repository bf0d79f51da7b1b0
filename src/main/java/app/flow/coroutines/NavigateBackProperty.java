/*
 * Property reference to TradersIntents.navigateBack. get casts its argument to TradersIntents and
 * returns navigateBackIntent, and TradersViewModel.b passes the shared instance to i() for its
 * first transition.
 */
package app.flow.coroutines;

import f80.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(TradersIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((TradersIntents) obj).navigateBackIntent;
    }
}
