/*
 * Turns a request failure into a snackbar event presented through the view model. Index 0 always
 * shows the fixed unknownErrorSnack, whatever the Throwable, and the view model binds it to wallet
 * removal. Any other index builds its message from the Throwable via ErrorTexts.messageOf; the
 * view model binds that one to the transactions request.
 */
package app.wallet.intents;

import errors.ErrorTexts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import snackbars.SnackbarMessage;

public final class ErrorHandlerLambda implements Function2 {
    public final int index;
    public final RemoveWalletViewModel viewModel;

    public ErrorHandlerLambda(RemoveWalletViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object stateArg, Object errorArg) {
        int index = this.index;
        WalletViewState state = (WalletViewState) stateArg;
        Throwable e = (Throwable) errorArg;
        switch (index) {
            case 0:
                {
                    SnackbarMessage snack = RemoveWalletMessages.unknownErrorSnack;
                    viewModel.presentEvent(snack);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SnackbarMessage snack = new SnackbarMessage(ErrorTexts.messageOf(e), null, null, 54);
                    viewModel.presentEvent(snack);
                    return Unit.INSTANCE;
                }
        }
    }
}
