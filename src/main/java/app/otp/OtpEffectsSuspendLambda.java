/*
 * Side-effect handlers for OTP intents, each a four-argument suspend lambda that OtpViewModel sets
 * as a StateHolder action. OtpViewModel wires index 0 to changeCredentials, 1 to skipOtp, 2 to
 * skipFullRegistration, 3 to openSupport and 4 to resendCode. invoke ignores both states and the
 * payload and starts a fresh instance bound to the completion, which invokeSuspend then runs. No
 * branch suspends, so each returns Unit at once.
 */
package app.otp;

import app.auth.keys.ReservedKey;

import app.feedback2.InfoComposable;

import app.menu.SupportMenuItem;

import app.overlays.OverlayFactory;

import app.ui2.CabinetComposables;

import androidx.glance.appwidget.protobuf.g1_2;

import coroutines.Continuation;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.jvm.internal.SuspendLambda;

import functions.QuadFunction;

import kotlin.Unit;

import result.ResultUtils;

public final class OtpEffectsSuspendLambda extends SuspendLambda implements QuadFunction {
    public final int index;
    public final OtpViewModel viewModel;

    public OtpEffectsSuspendLambda(OtpViewModel viewModel, Continuation continuation, int i) {
        // Arity 4 matches the QuadFunction call: two states, the intent payload and the
        // continuation.
        super(4, continuation);
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ViewState state = (ViewState) obj;
        ViewState state2 = (ViewState) obj2;
        Unit unit = (Unit) obj3;
        Continuation completion = (Continuation) obj4;
        switch (this.index) {
            case 0:
                return new OtpEffectsSuspendLambda(this.viewModel, completion, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new OtpEffectsSuspendLambda(this.viewModel, completion, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new OtpEffectsSuspendLambda(this.viewModel, completion, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new OtpEffectsSuspendLambda(this.viewModel, completion, 3).invokeSuspend(Unit.INSTANCE);
            default:
                // Any index other than 0 to 3 becomes a run of index 4.
                return new OtpEffectsSuspendLambda(this.viewModel, completion, 4).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // changeCredentials only emits an event with the route; the state is not changed
                // here.
                this.viewModel.emitEvent(new ChangeCredentials(this.viewModel.route));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Only a ReservedKey route gets the overlay; for any other route skipOtp has no
                // effect in this branch.
                if (this.viewModel.route instanceof ReservedKey) {
                    InfoComposable infoComposable = AlertTexts.alertMessages;
                    this.viewModel.showOverlay(new OverlayFactory(5));
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // skipFullRegistration passes deps.accountState and the route to g1_2.c.
                g1_2.c(this.viewModel.deps.accountState, this.viewModel.route, null, 6);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // router is the AnalyticsTracker handed to the OtpViewModel constructor, used here
                // as a MenuActionListener.
                this.viewModel.router.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Dispatches on the same requestNextTransactionsPage that buildStore binds with
                // IntentBinder.bindFlow, passing the route and Boolean.TRUE.
                CabinetComposables.dispatchAction(this.viewModel.deps.requestNextTransactionsPage, this.viewModel.route, Boolean.TRUE, null, 12);
                return Unit.INSTANCE;
        }
    }
}
