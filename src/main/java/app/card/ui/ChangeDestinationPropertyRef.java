/*
 * Singleton reference to TransferIntents.changeDestination. createBindings passes it to select and
 * wraps the result with jb0.u_2.J and CloseTradeResponseCompanion 4 for transition 23.
 */
package app.card.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeDestinationPropertyRef extends PropertyReference1Impl {
    public static final ChangeDestinationPropertyRef CHANGE_DESTINATION_PROPERTY;

    static {
        ChangeDestinationPropertyRef changeDestinationPropertyRef = new ChangeDestinationPropertyRef(TransferIntents.class, "changeDestination", "getChangeDestination()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        CHANGE_DESTINATION_PROPERTY = changeDestinationPropertyRef;
    }

    /**
     * Casts without a check, so a receiver that is not a TransferIntents throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).changeDestination;
    }

    public ChangeDestinationPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
