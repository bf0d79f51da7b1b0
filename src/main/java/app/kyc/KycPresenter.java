/*
 * Drives the identity-verification screen. It holds the registration store, the sign-up repository
 * and the activity. b() builds a transition graph whose start state is a LoadingViewState, and
 * registers handlers under that state's class for the back intent and for a flow observed from the
 * store's load task. It also binds the store's load and complete tasks through HandlerRegistry and
 * IntentBinder. SdkBuilderCoroutine uses the activity and stateHolder to build the SDK instance.
 */
package app.kyc;

import android.app.Activity;

import app.auth.screen.StateTransforms;

import app.base.IntentBinder;

import app.cabinet.copying.TradeStateReducer;

import app.coroutines2.SuspendLambdaDispatch;

import app.instrument.detail.ScreenLambda;

import app.menu.AuthResult;
import app.menu.ErrorResult;
import app.menu.ErrorTransformer;
import app.menu.GenericAction;
import app.menu.UiError;
import app.menu.UiMessage;

import app.pin.ParamMapper;

import app.registration.RegistrationViewModel;

import app.signup.SignupRepository;

import app.tradehistory.ComposeLambda;

import app.ui.screen2.ActionContinuation;

import app.ui2.StatusFilters;
import app.ui2.TaskStateFlows;
import app.ui2.TransitionKt;

import app.verification.TokenExpiryProvider;

import com.google.android.gms.internal.measurement.e4_2;
import com.litefinance.cabinet.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.common.m_2;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

import app.coroutine2.n0;

import lorlato.HandlerRegistry;

public final class KycPresenter extends jd0.e_2 {
    public final Activity activity;
    public final ErrorResult errorState;
    public final NavigateBackIntents navigateBack;
    public final RegistrationViewModel store;
    public final SignupRepository services;
    public final TokenExpiryProvider stateHolder;

    public KycPresenter(RegistrationViewModel store2, SignupRepository signupRepository, Activity activity2) {
        this.store = store2;
        this.services = signupRepository;
        this.activity = activity2;
        // The token provider receives this presenter. SdkBuilderCoroutine passes it to
        // withAccessToken together with the access token.
        this.stateHolder = new TokenExpiryProvider(this, 1);
        this.navigateBack = new NavigateBackIntents();
        // Error state with a title and a description. Its single message button runs
        // SdkEventAction variant 0, which passes RegistrationStep.Registered to the inherited e.
        this.errorState = new ErrorResult(new GenericAction(new UiError(StatusFilters.singleFilter(R.string.sumsub_error_title), StatusFilters.singleFilter(R.string.sumsub_error_description), new UiMessage(StatusFilters.singleFilter(R.string.sumsub_error_passLater), new SdkEventAction(this, 0)), AuthResult.AccessDenied, 8), null, null, 6));
    }

    /**
     * Returns the one NavigateBackIntents instance built in the constructor. This is the same
     * object whose navigateBack property b() reads through NavigateBackProperty.
     */
    @Override
    public final de.l f() {
        return this.navigateBack;
    }

    @Override
    public final fd0.a_2 b() {
        KClass kClass;
        // kClass serves both as the builder's state class and as the key of the handler map read
        // below, so all handlers land under LoadingViewState.
        m_2 builder = new m_2(kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoadingViewState.class));
        // Initial state is a LoadingViewState over ErrorTransformer.INSTANCE, paired with an
        // ActionContinuation tied to this presenter.
        builder.c = new Pair<>(new LoadingViewState(ErrorTransformer.INSTANCE), new ActionContinuation(this, (Continuation) null, 6));
        fd0.h_2 onIntent = new fd0.h_2(i(NavigateBackProperty.instance));
        // On the back intent, SdkStateCoroutine variant 0 passes RegistrationStep.Generic to e.
        onIntent.c = new SdkStateCoroutine(this, (Continuation) null, 0);
        LinkedHashMap handlers = (LinkedHashMap) builder.d;
        Object existing = handlers.get(kClass);
        ((Collection) (List) (existing == null ? n0.s(handlers, kClass) : existing)).add(onIntent);
        RegistrationViewModel store = this.store;
        // Observes the load task's a with true, then maps the result through SuspendLambdaDispatch
        // variant 25.
        fd0.h_2 onBinding = new fd0.h_2(jb0.u_2.J(jb0.u_2.p(TaskStateFlows.observe(store.loadTask.a, true)), new SuspendLambdaDispatch((Continuation) null, this, 25)));
        onBinding.b = new TradeStateReducer(this, (Continuation) null, 29);
        // SdkStateCoroutine variant 1 takes the completion result and launches the store's
        // completeTask.
        onBinding.c = new SdkStateCoroutine(this, (Continuation) null, 1);
        Object existing2 = handlers.get(kClass);
        ((Collection) (List) (existing2 == null ? n0.s(handlers, kClass) : existing2)).add(onBinding);
        // Registers the load task's handler. The retry callback is SdkEventAction variant 1, which
        // relaunches loadTask.
        HandlerRegistry.addPrimaryHandler(builder, store.loadTask, new ParamMapper(29), new StateTransforms(28), new e4_2(new SdkEventAction(this, 1)), 32);
        IntentBinder.bindTask(builder, store.completeTask, null, new ScreenLambda(26, this), null, new StateTransforms(29), new ComposeLambda(25, this), null, 74);
        // The graph is built from everything registered on the builder above.
        return new fd0.a_2(TransitionKt.buildTransitionGraph(builder));
    }
}
