/*
 * Three suspend reducers over a PaymentMethodsViewState and a list, chosen by variant.
 * invoke(state, list, continuation) stores the state and list on a fresh instance of the same
 * variant and runs invokeSuspend at once. No body has a suspension point, so each returns its
 * result directly. Variants 0 and 1 hand the list to CryptoNetworkItemsKt.updateSelection with a
 * WalletCallback and an item mapper. Variant 2 keeps only the wallets that support the current
 * transfer direction and returns a state copy holding their mapped items.
 */
package app.crypto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.finance.model.TransferDirection;
import app.finance.model.Wallet;
import app.util3.StatusMappers;

// Suspend state reducers for the method and wallet lists; the variant picks which one runs.
public final class FilterWalletsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * state and items are argument slots that invoke fills just before calling invokeSuspend. They
     * stay null on the instance that is only invoked.
     */
    public PaymentMethodsViewState state;
    public List items;
    public final int variant;
    public final PaymentMethodsViewModel viewModel;

    public FilterWalletsLambda(PaymentMethodsViewModel viewModel, kotlin.coroutines.Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        int variant = this.variant;
        PaymentMethodsViewState state = (PaymentMethodsViewState) o1;
        List list = (List) o2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o3;
        switch (variant) {
            case 0:
                {
                    // A new instance is built per call so the arguments live on the copy. Separate
                    // invocations therefore do not overwrite each other's fields.
                    FilterWalletsLambda lambda = new FilterWalletsLambda(this.viewModel, continuation, 0);
                    lambda.state = state;
                    lambda.items = list;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    FilterWalletsLambda lambda = new FilterWalletsLambda(this.viewModel, continuation, 1);
                    lambda.state = state;
                    lambda.items = list;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    FilterWalletsLambda lambda = new FilterWalletsLambda(this.viewModel, continuation, 2);
                    lambda.state = state;
                    lambda.items = list;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o1) {
        int variant = this.variant;
        PaymentMethodsViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    PaymentMethodsViewState state = this.state;
                    List items = this.items;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // invoke always resumes with Unit, so this does not throw on that path.
                    kotlin.ResultKt.throwOnFailure(o1);
                    // A null list falls back to s70.f0_2.a. WalletCallback variant 2 assigns
                    // whatever list it receives to viewModel.withdrawals, and
                    // WithdrawalCryptoItemMapper converts each Withdrawal.
                    return CryptoNetworkItemsKt.updateSelection(state, items == null ? s70.f0_2.a : items, new WalletCallback(viewModel, 2), WithdrawalCryptoItemMapper.INSTANCE);
                }
            case 1:
                {
                    PaymentMethodsViewState state = this.state;
                    List items = this.items;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(o1);
                    // This mirrors variant 0, but WalletCallback variant 3 stores the list as
                    // viewModel.deposits and DepositCryptoItemMapper converts each Deposit.
                    return CryptoNetworkItemsKt.updateSelection(state, items == null ? s70.f0_2.a : items, new WalletCallback(viewModel, 3), DepositCryptoItemMapper.INSTANCE);
                }
            default:
                {
                    PaymentMethodsViewState state = this.state;
                    List items = this.items;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(o1);
                    // withdrawalMode is read once, so the filter and the mapping below agree on
                    // the direction.
                    boolean withdrawal = viewModel.withdrawalMode;
                    TransferDirection direction = withdrawal ? TransferDirection.Withdrawal : TransferDirection.Deposit;
                    ArrayList filtered = new ArrayList<>();
                    // Here items must be non-null, because there is no fallback as in variants 0
                    // and 1.
                    for (Object item : (Iterable) items) {
                        // For example, in withdrawal mode a wallet whose actions hold only Deposit
                        // is dropped, while one holding both directions is kept.
                        if (((Wallet) item).actions.contains(direction)) {
                            filtered.add(item);
                        }
                    }
                    ArrayList mapped = new ArrayList<>(s70.w_2.m(filtered, 10));
                    for (Object item : filtered) {
                        Wallet wallet = (Wallet) item;
                        // Each kept wallet goes through StatusMappers.toWithdrawal or toDeposit
                        // first, chosen by the same flag as the filter.
                        mapped.add(withdrawal
                                ? CryptoNetworkItemsKt.toCryptoNetworkItem(StatusMappers.toWithdrawal(wallet))
                                : CryptoNetworkItemsKt.toCryptoNetworkItem(StatusMappers.toDeposit(wallet)));
                    }
                    // Only the mapped list is passed as a new value. The mask tells copy$default
                    // to keep every other field of state.
                    return PaymentMethodsViewState.copy$default(state, null, null, null, mapped, null, false, false, false, false, false, null, 16375);
                }
        }
    }
}
