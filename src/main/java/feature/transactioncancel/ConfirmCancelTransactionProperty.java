/*
 * Singleton property reference that reads `confirmCancelTransaction` from a
 * `TransactionCancelState`. The store passes it to `intentFlow` when it registers the confirm
 * handler.
 */
package feature.transactioncancel;

import app.reflection.PropertyReference;

public final class ConfirmCancelTransactionProperty extends PropertyReference {
    public static final ConfirmCancelTransactionProperty INSTANCE = new ConfirmCancelTransactionProperty(TransactionCancelState.class, "confirmCancelTransaction", "getConfirmCancelTransaction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ConfirmCancelTransactionProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver other than a `TransactionCancelState` fails the cast.
        return ((TransactionCancelState) obj).confirmCancelTransaction;
    }
}
