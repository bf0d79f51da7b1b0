/*
 * Turns a chosen option into a transfer intent. invoke reads the OptionId's string and wraps it in
 * a fresh OptionId. It dispatches that on the view model's destination or source event, depending
 * on variant, then dismisses the presenter.
 */
package app.state7;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.form3.OptionId;

import app.flow.transform.AccountModePresenter;

public final class SelectionRouter implements Function1 {
    // 0 selects the destination, any other value the source
    public final int variant;
    public final AccountModePresenter onDone;
    public final TransferViewModel2 viewModel;

    public SelectionRouter(TransferViewModel2 transferViewModel2, AccountModePresenter accountModePresenter, int i) {
        this.variant = i;
        this.viewModel = transferViewModel2;
        this.onDone = accountModePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Dispatch runs before dismiss, so the intent is already sent when the presenter closes.
        // The argument must be an OptionId, or the cast throws.
        switch (this.variant) {
            case 0: {
                String value = ((OptionId) obj).value;
                this.viewModel.selectDestinationEvent.dispatch(new OptionId(value));
                this.onDone.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                String value = ((OptionId) obj).value;
                this.viewModel.selectSourceEvent.dispatch(new OptionId(value));
                this.onDone.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
