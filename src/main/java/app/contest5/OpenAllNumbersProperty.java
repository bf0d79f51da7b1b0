/*
 * Kotlin property reference to the open-all-numbers intent: get casts its receiver to
 * ContestIntents and returns openAllNumbersIntent. The shared instance is what ContestViewModel
 * passes to intentFlow.
 */
package app.contest5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenAllNumbersProperty extends PropertyReference1Impl {
    public static final OpenAllNumbersProperty instance = new OpenAllNumbersProperty(ContestIntents.class,"openAllNumbers", "getOpenAllNumbers()Lru/evlarex/mvi/UiIntentFactory0;",0);

    @Override
    public Object get(Object receiver) {
        return ((ContestIntents) receiver).openAllNumbersIntent;
    }

    public OpenAllNumbersProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
