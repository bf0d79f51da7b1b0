/*
 * Three result callbacks bound to a FeatureStore: case 0 turns a TransferResult into store
 * actions, case 1 reacts to a withdrawal-block API error, and the default turns other errors into
 * a snackbar. Each returns Unit and acts only through the store's dispatch, emitAction or event
 * bus.
 */
package app.feature;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import app.withdrawal.NeedOtp;
import app.withdrawal.SuccessTransfer;
import app.withdrawal.TransferResult;

import com.garmetor.core.domain.entity.ApiError;
import com.garmetor.core.domain.entity.DomainEntity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ResultHandler implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ FeatureStore viewModel;

    public /* synthetic */ ResultHandler(FeatureStore featureStore, int i) {
        this.index = i;
        this.viewModel = featureStore;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                TransferResult transferResult = (TransferResult) obj;
                boolean z = transferResult instanceof NeedOtp;
                FeatureStore featureStore = this.viewModel;
                if (z) {
                    NeedOtp needOtp = (NeedOtp) transferResult;
                    // A result that needs an OTP passes its method, OTP type and transfer data
                    // into NeedOtpAction for the store to handle.
                    featureStore.dispatch(new NeedOtpAction(needOtp.method, needOtp.otpType, needOtp.transferResultData));
                } else {
                    if (!(transferResult instanceof SuccessTransfer)) {
                        // TransferResult is treated as a closed set of these two kinds, and any
                        // other subtype throws here.
                        throw new NoWhenBranchMatchedException();
                    }
                    // The transfer data is posted to the event bus first, and SuccessAction is
                    // dispatched only after that.
                    featureStore.eventBus.post(((SuccessTransfer) transferResult).transferResultData);
                    featureStore.dispatch(SuccessAction.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                // Only WithdrawalBlock errors produce a message here; every other throwable passes
                // through this branch with no effect.
                if (th instanceof ApiError.WithdrawalBlock) {
                    ErrorMessageFactory errorMessageFactory = new ErrorMessageFactory(((ApiError.WithdrawalBlock) th).errorDescription, 0);
                    this.viewModel.emitAction(errorMessageFactory);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                // DomainEntity throwables get no snackbar here; all others are shown with the text
                // ErrorStateMapper derives from them.
                if (!(th2 instanceof DomainEntity)) {
                    SnackbarContent snackbarContent = new SnackbarContent(ErrorStateMapper.getErrorMessage(th2), null, null, 54);
                    this.viewModel.emitAction(snackbarContent);
                }
                return Unit.INSTANCE;
        }
    }
}
