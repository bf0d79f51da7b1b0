/*
 * Builds dialog content from a screen's intents object, chosen by kind. Kind 0 gives a
 * withdrawal-blocked ActionButton wired to WithdrawalIntents. Kind 1 gives a cancel-operation
 * ConfirmContent for a TransactionCancelState. Any other value gives an access-denied ActionButton
 * wired to TransferViewModel2. The captured label goes into every result.
 */
package app.feature;

import app.transfer.ui.TransferViewModel2;
import app.cabinet.application.DispatchLambda;
import app.feedback2.ConfirmContent;
import feature.transactioncancel.TransactionCancelState;
import app.ui2.StatusFilters;
import app.wallet3.ActionButton;

import com.litefinance.cabinet.R;

import ru.evlarex.mvi.UiIntentFactory0;

public final class ErrorMessageFactory implements kd0.i_2
{
    public final int kind;
    public final String label;
    
    public ErrorMessageFactory(final String label, final int kind) {
        this.kind = kind;
        this.label = label;
    }
    
    @Override
    public final kd0.n_2 a(final de.l intents) {
        switch (this.kind) {
            case 0: {
                // The intents object must be the type this kind expects; any other type throws
                // ClassCastException at the cast.
                final WithdrawalIntents withdrawalIntents = (WithdrawalIntents)intents;
                final UiIntentFactory0 contactSupport = withdrawalIntents.contactSupport;
                final UiIntentFactory0 navigateBack = withdrawalIntents.navigateBack;
                // The two factories come from the same intents object, so the button's
                // navigateBack and contactSupport actions belong to that screen.
                return new ActionButton(navigateBack, R.string.finance_withdrawal_is_blocked_error, this.label, contactSupport);
            }
            case 1: {
                final TransactionCancelState transactionCancelState = (TransactionCancelState)intents;
                return new ConfirmContent(StatusFilters.text(R.string.attention),
                        StatusFilters.text(R.string.transactionDetail_alert_cancelOperation_message),
                        StatusFilters.text(R.string.cancel_verb), StatusFilters.text(R.string.confirm),
                        new DispatchLambda(6, transactionCancelState, this.label), 140);
            }
            default: {
                // As in kind 0, but the factories come from the transfer view model and the title
                // string differs.
                final TransferViewModel2 transferViewModel2 = (TransferViewModel2)intents;
                final UiIntentFactory0 contactSupport = transferViewModel2.contactSupport;
                final UiIntentFactory0 navigateBack = transferViewModel2.navigateBack;
                return new ActionButton(navigateBack, R.string.error_accessDenied_title, this.label, contactSupport);
            }
        }
    }
}
