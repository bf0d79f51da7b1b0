/*
 * Runs one side effect of the wallet list screen, chosen by mode: 0 calls g1_2.c on the balance
 * state, 1 goes back, 2 sends FromAccountLambda as a command, and 3 dispatches an action on the
 * cabinet flow with SkipCache. invoke creates a fresh instance with the same feature and mode and
 * runs invokeSuspend at once. Each branch completes without suspending and returns Unit.
 */
package app.pagelist;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlin.coroutines.Continuation;

import functions.QuadFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui2.CabinetComposables;

public final class PageEffectAction extends SuspendLambda implements QuadFunction {
    /**
     * Selects the effect. PageListFeature uses 0 for requestNextPage, 1 for navigateBack, 2 for
     * navigateToFilter and 3 for refresh.
     */
    public final int mode;
    public final PageListFeature feature;

    public PageEffectAction(PageListFeature feature, Continuation continuation, int mode) {
        // Arity 4 matches the four invoke arguments: two states, a Unit and the continuation.
        super(4, continuation);
        this.mode = mode;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each call builds a new lambda bound to the caller's continuation rather than resuming
        // this one.
        return switch (this.mode) {
            case 0 -> {
                WalletViewState walletViewState = (WalletViewState) obj;
                WalletViewState walletViewState2 = (WalletViewState) obj2;
                Unit unit = (Unit) obj3;
                Continuation continuation = (Continuation) obj4;
                yield new PageEffectAction(feature, continuation, 0).invokeSuspend(Unit.INSTANCE);
            }
            case 1 -> {
                WalletViewState walletViewState3 = (WalletViewState) obj;
                WalletViewState walletViewState4 = (WalletViewState) obj2;
                Unit unit2 = (Unit) obj3;
                Continuation continuation2 = (Continuation) obj4;
                yield new PageEffectAction(feature, continuation2, 1).invokeSuspend(Unit.INSTANCE);
            }
            case 2 -> {
                WalletViewState walletViewState5 = (WalletViewState) obj;
                WalletViewState walletViewState6 = (WalletViewState) obj2;
                Unit unit3 = (Unit) obj3;
                Continuation continuation3 = (Continuation) obj4;
                yield new PageEffectAction(feature, continuation3, 2).invokeSuspend(Unit.INSTANCE);
            }
            // Any mode other than 0, 1 or 2 runs as mode 3.
            default -> {
                WalletViewState walletViewState9 = (WalletViewState) obj;
                WalletViewState walletViewState10 = (WalletViewState) obj2;
                Unit unit5 = (Unit) obj3;
                Continuation continuation5 = (Continuation) obj4;
                yield new PageEffectAction(feature, continuation5, 3).invokeSuspend(Unit.INSTANCE);
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = mode;
        PageListFeature pageList = this.feature;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine resumed with a failure instead of a value.
                ResultUtils.throwOnFailure(obj);
                g1_2.c(pageList.dependencies.balanceState, null, null, 6);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Delegates to the feature's own back navigation.
                pageList.goBack();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Sends the command through the feature rather than changing state directly.
                pageList.sendCommand(FromAccountLambda.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Example: a refresh intent reaches this handler with mode 3, so the cabinet flow
                // is sent an action with CacheMode.SkipCache.
                CabinetComposables.dispatchAction(pageList.dependencies.cabinetFlow, null, CacheMode.SkipCache, null, 12);
                return Unit.INSTANCE;
        }
    }
}
