/*
 * Handles a picked account option. It forwards a new OptionId carrying the picked value to the
 * view model's destination intent (kind 0) or source intent (any other kind), then calls
 * dismissEventPresentation on the stored presenter. In both branches the intent is fed before the
 * dismissal.
 */
package app.transfer.ui;

import app.flow.transform.AccountModePresenter;
import app.form3.OptionId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountSelectedHandler implements Function1 {
    public final int kind;
    public final TransferViewModel2 presenter;
    public final AccountModePresenter dismissAction;

    public AccountSelectedHandler(TransferViewModel2 presenter, AccountModePresenter dismissAction, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.dismissAction = dismissAction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A fresh OptionId is built from the value instead of passing the incoming object
                // along.
                String value = ((OptionId) obj).value;
                this.presenter.selectDestinationIntent.b(new OptionId(value));
                this.dismissAction.dismissEventPresentation();
                return Unit.INSTANCE;
            default:
                String value2 = ((OptionId) obj).value;
                this.presenter.selectSourceIntent.b(new OptionId(value2));
                this.dismissAction.dismissEventPresentation();
                return Unit.INSTANCE;
        }
    }
}
