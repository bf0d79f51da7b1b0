/*
 * Four-argument suspend lambda whose kind picks one of two bodies, both acting on a shared
 * TransactionStatusViewModel. invoke takes the continuation from the fourth argument, builds a
 * fresh instance with the same view model and kind, and runs it at once. Kind 0 checks whether the
 * transaction is a Form. If it is, it updates the payment view model's title state from the form's
 * source method, posts a RepeatTransfer and navigates to WalletDestination. Both kinds then go
 * back.
 */
package app.wallet.ui;

import androidx.glance.appwidget.protobuf.g1_2;

import app.wallet.WalletDestination;

import app.finance.Form;
import app.finance.InfoProvider;
import app.finance.ProductInfoProvider;

import app.lookup.PaymentViewModel;

import app.network.model.RepeatTransfer;

import coroutines.SuspendContinuation;

import functions.QuadFunction;

import kotlin.Unit;

import lambdas.SuspendingLambda;

import results.ResultUtils;

import suspension.SuspendState;

public final class WalletActionLambda extends SuspendingLambda implements QuadFunction {
    /**
     * 0 selects the repeat-and-back path; any other value selects the plain back path.
     */
    public final int kind;
    public final TransactionStatusViewModel viewModel;

    public WalletActionLambda(TransactionStatusViewModel transactionStatusViewModel, SuspendContinuation continuation, int i) {
        // Arity 4 matches QuadFunction's four-argument invoke.
        super(4, continuation);
        this.kind = i;
        this.viewModel = transactionStatusViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) obj3;
                SuspendContinuation continuation = (SuspendContinuation) obj4;
                // A new instance per call binds that call's continuation, leaving this instance
                // unchanged.
                return new WalletActionLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                Unit unit2 = (Unit) obj3;
                SuspendContinuation continuation2 = (SuspendContinuation) obj4;
                return new WalletActionLambda(this.viewModel, continuation2, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        TransactionStatusViewModel transactionStatusViewModel = this.viewModel;
        switch (i) {
            case 0: {
                SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
                // A failed result is rethrown before any navigation happens.
                ResultUtils.throwOnFailure(result);
                PaymentViewModel paymentViewModel = transactionStatusViewModel.formatter;
                InfoProvider transaction = transactionStatusViewModel.transaction;
                // Only a form transaction is submitted again before the screen closes
                if (transaction instanceof Form) {
                    g1_2.c(paymentViewModel.titleState, ((Form) transaction).sourceMethod, null, 6);
                    paymentViewModel.updateError(new RepeatTransfer((ProductInfoProvider) transaction));
                    transactionStatusViewModel.cabinetRouter.navigate(WalletDestination.INSTANCE);
                }
                // Back runs for every transaction type, after the optional wallet navigation
                // above.
                transactionStatusViewModel.navigator.back();
                return Unit.INSTANCE;
            }
            default: {
                SuspendState suspended2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                transactionStatusViewModel.navigator.back();
                return Unit.INSTANCE;
            }
        }
    }
}
