/*
 * Success callback for the store's state bindings. Kind 0 takes the third argument as a `Deposit`
 * and passes it with `navigator.depositState` to `g1_2.c`. It then dispatches `RepeatTransaction`
 * for the store's transaction, reports `WalletEvents` to analytics and closes the effects. Other
 * kinds emit the `cancellingStatus` snackbar and close.
 */
package feature.transactioncancel;

import androidx.glance.appwidget.protobuf.g1_2;

import app.functions.ComposableContent;
import app.lookup.PaymentViewModel;
import app.network.model.Deposit;
import app.network.model.RepeatTransaction;
import app.wallet.WalletEvents;

import kotlin.Unit;

public final class TransactionResultHandler implements ComposableContent {
    public final int kind;
    public final TransactionCancelStore store;

    public TransactionResultHandler(TransactionCancelStore transactionCancelStore, int i) {
        this.kind = i;
        this.store = transactionCancelStore;
    }

    @Override // app.functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        TransactionCancelStore transactionCancelStore = this.store;
        switch (i) {
            case 0:
                // The first two arguments are ignored.
                Deposit deposit = (Deposit) obj3;
                PaymentViewModel navigator = transactionCancelStore.navigator;
                g1_2.c(navigator.depositState, deposit, null, 6);
                // The dispatched action carries the store's own `Transaction`, not the `Deposit`
                // received here.
                navigator.dispatch(new RepeatTransaction(transactionCancelStore.transactions));
                transactionCancelStore.analytics.accept(WalletEvents.INSTANCE);
                // Closing comes last, after navigation state, dispatch and analytics are done.
                transactionCancelStore.effects.close();
                return unit;
            default:
                transactionCancelStore.emit(CancelMessages.cancellingStatus);
                transactionCancelStore.effects.close();
                return unit;
        }
    }
}
