/*
 * Suspend handlers for the view model's intent flows, with one behaviour per index. The instances
 * registered in buildMachine carry a null continuation and act as templates. invoke ignores the
 * old state, new state and Unit arguments, creates a fresh instance with the same index and the
 * caller's continuation, and runs its body immediately. Each body calls
 * ResultChecks.throwOnFailure on the incoming result, performs one action on the view model and
 * returns Unit.INSTANCE directly.
 */
package app.wallet.intents;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import coroutines.SuspendContinuation;

import dialogcontent.DialogContentLambda;

import functions.Func4;

import kotlin.Unit;

import operations.Operation;

import results.ResultChecks;

import support.RequestLaunchers;

import suspendimpl.SuspendBlock;

import suspension.SuspendMarker;

import walletdialogs.WalletDialogLambda;

import walletmodel.WalletArgs;
import walletmodel.WalletIdParam;

public final class RemoveWalletSuspendLambda extends SuspendBlock implements Func4 {
    public final int index;
    public final RemoveWalletViewModel viewModel;

    public RemoveWalletSuspendLambda(RemoveWalletViewModel viewModel, SuspendContinuation continuation, int index) {
        this.index = index;
        this.viewModel = viewModel;
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object oldStateArg, Object newStateArg, Object unitArg, Object continuationArg) {
        int index = this.index;
        WalletViewState oldState = (WalletViewState) oldStateArg;
        WalletViewState newState = (WalletViewState) newStateArg;
        Unit unit = (Unit) unitArg;
        SuspendContinuation continuation = (SuspendContinuation) continuationArg;
        switch (index) {
            case 0:
                return new RemoveWalletSuspendLambda(viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new RemoveWalletSuspendLambda(viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new RemoveWalletSuspendLambda(viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new RemoveWalletSuspendLambda(viewModel, continuation, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new RemoveWalletSuspendLambda(viewModel, continuation, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new RemoveWalletSuspendLambda(viewModel, continuation, 5).invokeSuspend(Unit.INSTANCE);
            default:
                // Index 6 and any larger index all run the removal body.
                return new RemoveWalletSuspendLambda(viewModel, continuation, 6).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.index;
        RemoveWalletViewModel viewModel = this.viewModel;
        switch (index) {
            // Registered for the navigateBack flow: closes the screen.
            case 0:
                {
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    viewModel.closeScreen();
                    return Unit.INSTANCE;
                }
            // Registered for the refresh flow. It relaunches the transactions request with
            // SkipCache, the same call that NavigationActionLambda index 0 makes.
            case 1:
                {
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    RequestLaunchers.launch(viewModel.walletDetailsStore.transactionsRequest,
                            RemoveWalletBanner.transactionsQuery(viewModel.wallet), CacheMode.SkipCache, null, 12);
                    return Unit.INSTANCE;
                }
            // Registered for the NextPageIntentProperty flow. It passes nextPageRequest and the
            // same wallet query to g1_2.c, with no cache mode.
            case 2:
                {
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    g1_2.c(viewModel.walletDetailsStore.nextPageRequest,
                            RemoveWalletBanner.transactionsQuery(viewModel.wallet), null, 6);
                    return Unit.INSTANCE;
                }
            // Registered for the WalletRouteIntentProperty flow: navigates to the route for this
            // wallet's id.
            case 3:
                {
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    viewModel.navigate(new WalletRoute(viewModel.wallet.walletId));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Registered for the WalletDialogIntentProperty flow: presents a
                    // WalletDialogLambda built from the wallet arguments.
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    WalletArgs walletArgs = viewModel.wallet;
                    DialogContentLambda defaultDialog = RemoveWalletMessages.removeWalletAction;
                    viewModel.presentEvent(new WalletDialogLambda(3, walletArgs));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Registered for the InfoDialogIntentProperty flow: presents the shared
                    // removeWalletAction dialog.
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    viewModel.presentEvent(RemoveWalletMessages.removeWalletAction);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Registered for the RemovalIntentProperty flow. It sends the repository's
                    // removeRequest with this wallet's id. The request binding in buildMachine
                    // handles the outcome, and removal failures there show unknownErrorSnack.
                    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    Operation removeRequest = viewModel.walletRepository.removeRequest;
                    String walletId = viewModel.wallet.walletId;
                    g1_2.c(removeRequest, new WalletIdParam(walletId), null, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
