/*
 * Callbacks that TransferViewModel hands to BaseViewModel.setupScreen: variant 0 handles an
 * AffiliateTransferResult and variant 1 handles a Throwable.
 */
package app.state7;

import affiliate.AffiliateTransferResult;
import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import com.garmetor.core.domain.entity.DomainEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntentResultLambda implements Function1 {
    public final int $r8$classId;
    public final TransferViewModel viewModel;

    public IntentResultLambda(TransferViewModel transferViewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = transferViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                AffiliateTransferResult affiliateTransferResult = (AffiliateTransferResult) obj;
                TransferViewModel transferViewModel = this.viewModel;
                // The result data goes through the router first, and only then is the view model
                // closed.
                transferViewModel.router.sendResult(affiliateTransferResult.transferResultData);
                transferViewModel.close();
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // Errors that are DomainEntity instances get no snackbar here. Any other Throwable
                // is turned into a message by ErrorStateMapper and posted as SnackbarContent.
                if (!(th instanceof DomainEntity)) {
                    SnackbarContent snackbarContent = new SnackbarContent(ErrorStateMapper.getErrorMessage(th), null, null, 54);
                    this.viewModel.post(snackbarContent);
                }
                return Unit.INSTANCE;
        }
    }
}
