/*
 * A no-argument action that sends the held transaction's id, wrapped in `TransactionId`, through
 * one intent factory of the state. Kind 0 uses `cancelTransaction` and every other kind uses
 * `repeatTransaction`. It returns `Unit` either way.
 */
package feature.transactioncancel;

import app.coroutine.UiIntentFactory1;
import app.finance.Transaction;
import app.finance.TransactionId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitIntentAction implements Function0 {
    /**
     * Selects the intent at invocation time. It is fixed at construction, so one class serves both
     * buttons.
     */
    public final int kind;
    public final TransactionCancelState model;
    public final Transaction request;

    public EmitIntentAction(TransactionCancelState transactionCancelState, Transaction transaction, int i) {
        this.kind = i;
        this.model = transactionCancelState;
        this.request = transaction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Transaction transaction = this.request;
        TransactionCancelState transactionCancelState = this.model;
        // Only 0 means cancel. Any other value, such as 1 or 7, falls to `default` and repeats the
        // transaction.
        switch (i) {
            case 0:
                UiIntentFactory1 uiIntentFactory1 = transactionCancelState.cancelTransaction;
                String str = transaction.id;
                uiIntentFactory1.send(new TransactionId(str));
                return unit;
            default:
                UiIntentFactory1 uiIntentFactory12 = transactionCancelState.repeatTransaction;
                String str2 = transaction.id;
                uiIntentFactory12.send(new TransactionId(str2));
                return unit;
        }
    }
}
