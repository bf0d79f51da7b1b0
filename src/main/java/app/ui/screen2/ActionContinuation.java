/*
 * Runs one of seven short actions, chosen by an integer kind, each against a different view model
 * or holder given as the payload. A caller invokes the lambda with a state value and a completion;
 * invoke builds a fresh copy through create and runs invokeSuspend on it, which performs the
 * chosen action and returns Unit. Most actions push a cache mode or an id into a loader or flow;
 * kind 5 first builds an af_deposit_success event. ScreenViewModel pairs kind 0 with its initial
 * state.
 */
package app.ui.screen2;

import androidx.glance.appwidget.protobuf.g1_2;

import app.chart.model.PostId;
import app.pelrario.ZalmeVikViewModel;
import app.pelrario.RalvoVoViewState;
import app.finance.Form;
import app.finance.InfoProvider;
import app.kyc.KycPresenter;
import app.kyc.LoadingViewState;
import app.network.model.DecisionResult;
import app.network.model.PaymentResult;
import app.postdetail.PostDetailViewModel;
import app.postdetail.PostDetailViewState;
import app.util3.StateUpdater;
import app.wallet.screen.WalletViewModel;
import app.wallet.ui.TransactionStatusViewModel;
import app.wallet.ui.TransactionViewState;

import cache.model.CacheMode;
import cache.model.UserId;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Picks the branch in create, invoke and invokeSuspend: 0 to 5 each expect a specific payload
     * type, and any other value falls to the default branch, which expects a KycPresenter.
     */
    public final int actionKind;
    public final Object actionPayload;

    /**
     * The payload must match the kind, because every branch casts it; a mismatch throws
     * ClassCastException once create or invokeSuspend casts it.
     */
    public ActionContinuation(Object payload, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.actionKind = kind;
        this.actionPayload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object next, kotlin.coroutines.Continuation completion) {
        ActionContinuation continuation;
        switch (this.actionKind) {
            case 0:
                continuation = new ActionContinuation((ScreenViewModel) this.actionPayload, completion, 0);
                break;
            case 1:
                continuation = new ActionContinuation((PostDetailViewModel) this.actionPayload, completion, 1);
                break;
            case 2:
                continuation = new ActionContinuation((ZalmeVikViewModel) this.actionPayload, completion, 2);
                break;
            case 3:
                continuation = new ActionContinuation((ld0.h_2) this.actionPayload, completion, 3);
                break;
            case 4:
                continuation = new ActionContinuation((WalletViewModel) this.actionPayload, completion, 4);
                break;
            case 5:
                continuation = new ActionContinuation((TransactionStatusViewModel) this.actionPayload, completion, 5);
                break;
            default:
                continuation = new ActionContinuation((KycPresenter) this.actionPayload, completion, 6);
                break;
        }
        return continuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.actionKind) {
            case 0:
                return ((ActionContinuation) create((ViewState) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ActionContinuation) create((PostDetailViewState) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ActionContinuation) create((RalvoVoViewState) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ActionContinuation) create((app.auth7.ViewState) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ActionContinuation) create((app.wallet.screen.ViewState) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ActionContinuation) create((TransactionViewState) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ActionContinuation) create((LoadingViewState) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.actionKind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume before any action touches the payload.
                kotlin.ResultKt.throwOnFailure(result);
                ScreenViewModel viewModel = (ScreenViewModel) this.actionPayload;
                // Kind 0 passes the screen's dependencies.flow and CacheMode.TryUseCache to
                // g1_2.c, with null and 6 as the other arguments.
                g1_2.c(viewModel.dependencies.flow, CacheMode.TryUseCache, null, 6);
                break;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                PostDetailViewModel viewModel = (PostDetailViewModel) this.actionPayload;
                ld0.i_2 screenLoader = viewModel.repository.screenLoader;
                long postId = viewModel.postId;
                // Kind 1 wraps the view model's long postId, so for post 42 the screen loader
                // receives PostId(42).
                g1_2.c(screenLoader, new PostId(postId), null, 6);
                break;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ZalmeVikViewModel viewModel = (ZalmeVikViewModel) this.actionPayload;
                ld0.i_2 loader = viewModel.repository.loader;
                long traderId = viewModel.traderId;
                // Kind 2 wraps the trader id in a UserId before StateUpdater.send hands it to the
                // repository loader.
                StateUpdater.send(loader, new UserId(traderId));
                break;
            }
            case 3: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                ad.p1_2.b((ld0.h_2) this.actionPayload, null, 3);
                break;
            }
            case 4: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                WalletViewModel viewModel = (WalletViewModel) this.actionPayload;
                ld0.i_2 loader = viewModel.walletRepository.loader;
                CacheMode mode = CacheMode.TryUseCache;
                // Kind 4 sends the same TryUseCache mode first to the wallet repository loader,
                // then to the wallet source loader.
                StateUpdater.send(loader, mode);
                StateUpdater.send(viewModel.walletSource.walletLoader, mode);
                break;
            }
            case 5: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionStatusViewModel viewModel = (TransactionStatusViewModel) this.actionPayload;
                InfoProvider infoProvider = viewModel.transaction;
                // Kind 5: each step yields null when the transaction is not a Form or has no
                // payment result or status, so the event below is built only for a Form whose
                // status is Success.
                Form finForm = infoProvider instanceof Form ? (Form) infoProvider : null;
                PaymentResult paymentResult = finForm != null ? finForm.paymentResult : null;
                DecisionResult decision = paymentResult != null ? paymentResult.status : null;
                if (decision == DecisionResult.Success) {
                    gd0.a_2 stateProvider = viewModel.stateProvider;
                    // finForm cannot be null here, since a Success decision only comes from a
                    // non-null Form.
                    Double revenue = finForm.amount.value.toDouble();
                    Pair revenuePair = new Pair("af_revenue", revenue);
                    String currency = finForm.amount.currency.code();
                    // For an amount of 100.0 in currency code EUR, the map holds af_revenue to
                    // 100.0 and af_currency to EUR, sent with the name af_deposit_success.
                    Map map = s70.o0_2.e(revenuePair, new Pair("af_currency", currency));
                    stateProvider.b(new hd0.a_2("af_deposit_success", map));
                }
                // Runs for every status, after the event when there is one: SkipCache and the
                // analytics flow go to g1_2.c.
                g1_2.c(viewModel.analytics.flow, CacheMode.SkipCache, null, 6);
                break;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                KycPresenter presenter = (KycPresenter) this.actionPayload;
                ad.p1_2.b(presenter.store.navigateBack, null, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
