/*
 * Singleton reference to TransferIntents.selectDestination, whose stream createBindings hands to
 * PromoCodeSuspendLambda 0. Its descriptor names UiIntentFactory1 as the return type, not
 * UiIntentFactory0.
 */
package app.card.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectDestinationPropertyRef extends PropertyReference1Impl {
    public static final SelectDestinationPropertyRef SELECT_DESTINATION_PROPERTY;

    static {
        SelectDestinationPropertyRef selectDestinationPropertyRef = new SelectDestinationPropertyRef(TransferIntents.class, "selectDestination", "getSelectDestination()Lru/evlarex/mvi/UiIntentFactory1;", 0);
        SELECT_DESTINATION_PROPERTY = selectDestinationPropertyRef;
    }

    /**
     * The receiver must be a TransferIntents, or the cast throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((TransferIntents) receiver).selectDestination;
    }

    public SelectDestinationPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
