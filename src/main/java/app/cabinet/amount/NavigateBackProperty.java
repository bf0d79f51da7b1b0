/*
 * Property reference to CabinetState.navigateBack, used as a single shared instance when
 * CabinetModule asks intentFlow for the navigate-back intents.
 */
package app.cabinet.amount;

import app.reflect.PropertyRef;

public final class NavigateBackProperty extends PropertyRef {
    public static final NavigateBackProperty instance = new NavigateBackProperty(CabinetState.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((CabinetState) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
