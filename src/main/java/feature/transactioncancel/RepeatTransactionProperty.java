/*
 * Singleton property reference that reads the `repeatTransaction` intent factory from a
 * `TransactionCancelState`. The store uses it when registering the repeat handler.
 */
package feature.transactioncancel;

import app.reflection.PropertyReference;

public final class RepeatTransactionProperty extends PropertyReference {
    public static final RepeatTransactionProperty INSTANCE = new RepeatTransactionProperty(TransactionCancelState.class, "repeatTransaction", "getRepeatTransaction()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public RepeatTransactionProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws on the cast.
        return ((TransactionCancelState) obj).repeatTransaction;
    }
}
