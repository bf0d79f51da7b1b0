/*
 * One Function1 class standing for four PaymentMethodsViewModel callbacks chosen by variant.
 * Variant 0 hands a new MultiStateContinuation to gb0.e0_2.u, variant 1 reports errors, and
 * variants 2 and 3 store a received list on the view model.
 */
package app.crypto;

import app.coroutine2.MultiStateContinuation;
import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;

import com.garmetor.core.domain.entity.DomainException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletCallback implements Function1 {
    public final int variant;
    public final PaymentMethodsViewModel viewModel;

    public WalletCallback(PaymentMethodsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                {
                    // Variant 0 ignores its argument and uses the view model through its jd0.e_2
                    // type.
                    jd0.e_2 model = this.viewModel;
                    gb0.e0_2.u(model.a, null, null, new MultiStateContinuation(model, null, 12), 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Throwable e = (Throwable) o;
                    // A DomainException is dropped silently. Any other throwable becomes a
                    // snackbar whose text comes from ErrorStateMapper.toMessage.
                    if (!(e instanceof DomainException)) {
                        SnackbarContent message = new SnackbarContent(ErrorStateMapper.toMessage(e), null, null, 54);
                        this.viewModel.showMessage(message);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                // Variant 2 comes from FilterWalletsLambda variant 0, and the default from its
                // variant 1. Both replace the stored list outright.
                this.viewModel.withdrawals = (List) o;
                return Unit.INSTANCE;
            default:
                this.viewModel.deposits = (List) o;
                return Unit.INSTANCE;
        }
    }
}
