/*
 * Error callback bound to the close and update commands. Both kinds ignore the state and post a
 * snackbar whose text comes from ErrorStateMapper.getErrorMessage for the thrown error.
 */
package app.trade.close;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorSnackHandler implements Function2 {
    public final int kind;
    public final TradeCloseViewModel viewModel;

    public ErrorSnackHandler(TradeCloseViewModel tradeCloseViewModel, int i) {
        this.kind = i;
        this.viewModel = tradeCloseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CloseVolumeViewState state = (CloseVolumeViewState) obj;
                Throwable error = (Throwable) obj2;
                // The two branches are the same; kind only records which command this handler was
                // bound to, 0 for close and 1 for update.
                this.viewModel.sendEffect(new SnackbarContent(ErrorStateMapper.getErrorMessage(error), null, null, 54));
                return Unit.INSTANCE;
            default:
                CloseVolumeViewState unusedState = (CloseVolumeViewState) obj;
                Throwable throwable = (Throwable) obj2;
                this.viewModel.sendEffect(new SnackbarContent(ErrorStateMapper.getErrorMessage(throwable), null, null, 54));
                return Unit.INSTANCE;
        }
    }
}
