/*
 * Property reference to CabinetState.stopAll, passed as a single shared instance to intentFlow so
 * CabinetModule can subscribe to stop-all intents.
 */
package app.cabinet.amount;

import app.reflect.PropertyRef;

public final class StopAllProperty extends PropertyRef {
    public static final StopAllProperty instance = new StopAllProperty(CabinetState.class, "stopAll", "getStopAll()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((CabinetState) receiver).stopAll;
    }

    public StopAllProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
