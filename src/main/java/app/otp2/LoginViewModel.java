/*
 * Defines the login screen's state machine. buildFlow declares a SignInViewState spec with an
 * initial state and action, adds one transition per intent or feature flag, wires the result
 * handlers and turns the spec into a MachineFlow. Intent transitions run a LoginActionHandler
 * whose label picks the effect. The Google and Facebook flag transitions instead change state
 * through reducers. getIntentHolder exposes the LoginIntents whose fields the intent transitions
 * are built from.
 */
package app.otp2;

import app.analytics.AnalyticsTracker;
import app.auth4.AuthViewModel;
import app.chat.ApplyFlagLambda;
import app.common.ScreenSpec;
import app.continuation2.FlagResolver;
import app.ralvovo.ActionCoroutine;
import app.coroutine2.MapUtils;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.environment.AppEnvironment;
import app.menu.Currency2;
import app.menu.MenuActionListener;
import app.screens2.ValueMapper;
import app.trading.intent.StateReducer;
import app.transitions.FlowTransition;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.ui2.TransitionKt;
import app.ui8.ComposeLambdaSwitch;

import featureflags.TransferMode;
import featureflags.WalletsAdding;

import kotlin.Pair;
import kotlin.reflect.KClass;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class LoginViewModel extends NoOpViewModel {
    public final FlagResolver featureFlags;
    public final MenuActionListener navigator;
    /**
     * Set to AppEnvironment.Cabinet for every instance; no constructor argument changes it.
     */
    public final AppEnvironment source;
    public final LoginIntents intents;

    public LoginViewModel(AuthViewModel authViewModel, FlagResolver flagResolver, AnalyticsTracker analyticsTracker) {
        // The base class takes the AuthViewModel's authForm. The analytics tracker becomes the
        // navigator that LoginErrorHandler hands to the cooldown dialog.
        super(authViewModel.authForm);
        this.featureFlags = flagResolver;
        this.navigator = analyticsTracker;
        this.source = AppEnvironment.Cabinet;
        this.intents = new LoginIntents();
    }

    @Override
    public final MachineFlow buildFlow() {
        KClass stateClass;
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SignInViewState.class));
        // Initial state is the default currency with both booleans false, paired in spec.initial
        // with an ActionCoroutine bound to this view model.
        SignInViewState initialState = new SignInViewState(Currency2.DEFAULT, false, false);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 17);
        spec.initial = new Pair<>(initialState, initialAction);
        // Each transition is appended to the list kept for the state class, created on first use
        jb0.n1_2 navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        FlowTransition navigateBack = new FlowTransition(navigateBackFlow);
        // Label 2 makes the handler call j on this view model when navigateBack fires.
        navigateBack.action = new LoginActionHandler(this, null, 2);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        Object list = transitions.get(stateClass);
        ((Collection) (List) (list == null ? MapUtils.putNewList(transitions, stateClass) : list)).add(navigateBack);
        TransferMode googleFlag = TransferMode.EnableGoogleSignIn;
        FlagResolver featureFlags = this.featureFlags;
        // The flag observation drives a transition with a reducer rather than an action, so flag
        // changes update the state instead of running a side effect.
        jb0.i_2 googleFlagFlow = featureFlags.observe(googleFlag);
        FlowTransition googleSignInFlag = new FlowTransition(googleFlagFlow);
        googleSignInFlag.reducer = new StateReducer(this, null, 1);
        Object list1 = transitions.get(stateClass);
        ((Collection) (List) (list1 == null ? MapUtils.putNewList(transitions, stateClass) : list1)).add(googleSignInFlag);
        jb0.i_2 facebookFlagFlow = featureFlags.observe(WalletsAdding.EnableFacebookSignIn);
        FlowTransition facebookSignInFlag = new FlowTransition(facebookFlagFlow);
        // The Facebook flag is reduced by ApplyFlagLambda rather than the StateReducer used for
        // Google.
        facebookSignInFlag.reducer = new ApplyFlagLambda(3, null, 6);
        Object list2 = transitions.get(stateClass);
        ((Collection) (List) (list2 == null ? MapUtils.putNewList(transitions, stateClass) : list2)).add(facebookSignInFlag);
        jb0.n1_2 loginWithGoogleFlow = intentFlow(LoginWithGoogleProperty.INSTANCE);
        FlowTransition loginWithGoogle = new FlowTransition(loginWithGoogleFlow);
        // Labels 3 and 4 dispatch LoginWithProvider with Google and Facebook respectively.
        loginWithGoogle.action = new LoginActionHandler(this, null, 3);
        Object list3 = transitions.get(stateClass);
        ((Collection) (List) (list3 == null ? MapUtils.putNewList(transitions, stateClass) : list3)).add(loginWithGoogle);
        jb0.n1_2 loginWithFacebookFlow = intentFlow(LoginWithFacebookProperty.INSTANCE);
        FlowTransition loginWithFacebook = new FlowTransition(loginWithFacebookFlow);
        loginWithFacebook.action = new LoginActionHandler(this, null, 4);
        Object list4 = transitions.get(stateClass);
        ((Collection) (List) (list4 == null ? MapUtils.putNewList(transitions, stateClass) : list4)).add(loginWithFacebook);
        jb0.n1_2 recoverPasswordFlow = intentFlow(RecoverPasswordProperty.INSTANCE);
        FlowTransition recoverPassword = new FlowTransition(recoverPasswordFlow);
        // Label 0 here and label 1 for register below map to the DormantOption and
        // ApplicationModule calls in LoginActionHandler.
        recoverPassword.action = new LoginActionHandler(this, null, 0);
        Object list5 = transitions.get(stateClass);
        ((Collection) (List) (list5 == null ? MapUtils.putNewList(transitions, stateClass) : list5)).add(recoverPassword);
        jb0.n1_2 registerFlow = intentFlow(RegisterProperty.INSTANCE);
        FlowTransition register = new FlowTransition(registerFlow);
        register.action = new LoginActionHandler(this, null, 1);
        Object list6 = transitions.get(stateClass);
        ((Collection) (List) (list6 == null ? MapUtils.putNewList(transitions, stateClass) : list6)).add(register);
        // LoginErrorHandler kind 0 casts its input to AuthOutcome and kind 1 casts it to
        // Throwable. Both are handed to setupScreen with the screen composable and the value
        // mapper.
        BaseViewModel.setupScreen(this, spec, new ComposeLambdaSwitch(19), new ValueMapper(7), new LoginErrorHandler(this, 0), null, new LoginErrorHandler(this, 1), null, null, 232);
        // The graph is built only after every transition and handler is on spec, so it includes
        // all of them.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public final de.l getIntentHolder() {
        return this.intents;
    }
}
