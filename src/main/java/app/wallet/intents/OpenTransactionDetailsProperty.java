/*
 * Singleton property reference returning the openTransactionDetails factory of a
 * RemoveWalletIntents receiver; this is one of the two intents that take an argument. The view
 * model turns it into the flow that TransactionIntentLambda handles.
 */
package app.wallet.intents;

import reflection.PropertyRef1;

public final class OpenTransactionDetailsProperty extends PropertyRef1 {
    public static final OpenTransactionDetailsProperty INSTANCE = new OpenTransactionDetailsProperty(
            RemoveWalletIntents.class, "openTransactionDetails",
            "getOpenTransactionDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((RemoveWalletIntents) receiver).openTransactionDetails;
    }

    public OpenTransactionDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
