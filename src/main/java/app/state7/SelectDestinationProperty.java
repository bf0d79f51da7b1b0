/*
 * Kotlin property reference to TransferIntents.selectDestination; createMachine builds a holder on
 * intentFlow of its INSTANCE whose action dispatches under "referral".
 */
package app.state7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectDestinationProperty extends PropertyReference1Impl {
    public static final SelectDestinationProperty INSTANCE = new SelectDestinationProperty(TransferIntents.class, "selectDestination", "getSelectDestination()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).selectDestination;
    }

    public SelectDestinationProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
