/*
 * Kotlin property reference to TransferIntents.changeDestination whose single INSTANCE
 * TransferViewModel.createMachine passes to intentFlow; get throws ClassCastException for anything
 * that is not a TransferIntents.
 */
package app.state7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeDestinationProperty extends PropertyReference1Impl {
    public static final ChangeDestinationProperty INSTANCE = new ChangeDestinationProperty(TransferIntents.class, "changeDestination", "getChangeDestination()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).changeDestination;
    }

    public ChangeDestinationProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
