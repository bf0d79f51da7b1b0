/*
 * Result and error callbacks for a transfer submission on TransferViewModel, picked by kind. Kind
 * 0 handles a successful SubmitTransferResult, and kind 1 reacts only to InternalTransferBlock API
 * errors. Any other kind turns failures that are not DomainEntity into a snackbar.
 */
package app.transfer.ui;

import com.garmetor.core.domain.entity.ApiError;
import com.garmetor.core.domain.entity.DomainEntity;

import app.error.presentation.ErrorStateMapper;
import app.feature.ErrorMessageFactory;
import app.feedback2.SnackbarContent;
import app.transfer.SubmitTransferResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final int kind;
    public final TransferViewModel presenter;

    public ErrorHandler(TransferViewModel presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SubmitTransferResult submitTransferResult = (SubmitTransferResult) obj;
                TransferViewModel transferViewModel = this.presenter;
                // Navigation to the result data is requested before close is called.
                transferViewModel.router.navigate(submitTransferResult.transferResultData);
                transferViewModel.close();
                return Unit.INSTANCE;
            case 1:
                Throwable error = (Throwable) obj;
                // Any other Throwable is ignored here; only the block error's description reaches
                // presenter.q.
                if (error instanceof ApiError.InternalTransferBlock) {
                    String errorDescription = ((ApiError.InternalTransferBlock) error).errorDescription;
                    this.presenter.q(new ErrorMessageFactory(errorDescription, 2));
                }
                return Unit.INSTANCE;
            default:
                Throwable failure = (Throwable) obj;
                // DomainEntity failures are skipped, and every other failure gets a snackbar whose
                // text comes from ErrorStateMapper.
                if (!(failure instanceof DomainEntity)) {
                    this.presenter.q(new SnackbarContent(ErrorStateMapper.getErrorMessage(failure), null, null, 54));
                }
                return Unit.INSTANCE;
        }
    }
}
