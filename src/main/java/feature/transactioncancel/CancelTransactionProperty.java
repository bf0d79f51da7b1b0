/*
 * Singleton property reference that reads the `cancelTransaction` intent factory from a
 * `TransactionCancelState`. The store uses it to look up that intent's flow.
 */
package feature.transactioncancel;

import app.reflection.PropertyReference;

public final class CancelTransactionProperty extends PropertyReference {
    public static final CancelTransactionProperty INSTANCE = new CancelTransactionProperty(TransactionCancelState.class, "cancelTransaction", "getCancelTransaction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public CancelTransactionProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws `ClassCastException` for any receiver that is not a
        // `TransactionCancelState`.
        return ((TransactionCancelState) obj).cancelTransaction;
    }
}
