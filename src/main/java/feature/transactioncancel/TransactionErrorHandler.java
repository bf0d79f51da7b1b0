/*
 * Failure callback for the store's state bindings. Kind 0 turns the `Throwable` in the second
 * argument into a snackbar message. `RepeatTransactionOperationInternalError` gets a dedicated
 * string, and any other error goes through `ErrorStateMapper`. Other kinds emit the shared
 * `cancelError` snackbar. Both paths then close the screen's effects.
 */
package feature.transactioncancel;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;

import com.garmetor.common.feature.finances.domain.entity.RepeatTransactionOperationInternalError;
import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resource2.UiText;

public final class TransactionErrorHandler implements Function2 {
    public final int kind;
    public final TransactionCancelStore store;

    public TransactionErrorHandler(TransactionCancelStore transactionCancelStore, int i) {
        this.kind = i;
        this.store = transactionCancelStore;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        TransactionCancelStore transactionCancelStore = this.store;
        switch (i) {
            case 0:
                // The first argument is never read. Only the second is used, as the failure.
                Throwable error = (Throwable) obj2;
                UiText message = error instanceof RepeatTransactionOperationInternalError ? StatusFilters.singleFilter(R.string.depositOperation_noSuchMethod_error_message) : ErrorStateMapper.getErrorMessage(error);
                transactionCancelStore.emit(new SnackbarContent(message, null, null, 54));
                // The snackbar is emitted before `effects.close()`.
                transactionCancelStore.effects.close();
                return unit;
            default:
                // Non-zero kinds ignore both arguments.
                transactionCancelStore.emit(CancelMessages.cancelError);
                transactionCancelStore.effects.close();
                return unit;
        }
    }
}
