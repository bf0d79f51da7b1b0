/*
 * Holds the two shared snackbar contents for transaction cancellation. One shows the
 * cancelling-status description and the other the cancellation error message. The result and error
 * handlers emit these same instances rather than building new ones.
 */
package feature.transactioncancel;

import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

public abstract class CancelMessages {
    public static final SnackbarContent cancellingStatus = new SnackbarContent(StatusFilters.singleFilter(R.string.transaction_status_cancelling_description), null, null, 62);
    public static final SnackbarContent cancelError = new SnackbarContent(StatusFilters.singleFilter(R.string.transactionDetail_transactionCancellation_error_message), null, null, 54);
}
