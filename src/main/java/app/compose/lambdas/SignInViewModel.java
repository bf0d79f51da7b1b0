/*
 * View model of the code verification screen, built for one contact channel on top of a shared
 * FormViewModel session. The constructor picks the channel's form model as the base and creates
 * the intent factories. buildMachine declares the screen's state machine: an initial ViewState,
 * then a list of transitions for the ViewState class, each pairing a flow (session data or a
 * collected intent) with an optional reducer from ReducerCoroutine or other classes and an
 * optional effect from IntentCoroutine. The finished spec is turned into a transition graph
 * wrapped in a MachineFlow.
 */
package app.compose.lambdas;

import account.ContactType;

import app.account.flow.MultiCaseFunction;
import app.actions.ActionHandlerContinuation;
import app.actions.StateReducerContinuation;
import app.analytics.AnalyticsTracker;
import app.cabinet.copying.TradeStateReducer;
import app.common.ScreenSpec;
import app.continuation.NetworkEventReducer;
import app.coroutine2.MapUtils;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.feature.SwitchedFlowCollector;
import app.flowutil.FlowUtilsKt;
import app.form.ProviderFactory;
import app.menu.Currency2;
import app.menu.MenuActionListener;
import app.belvara.TaggedFlow;
import app.mvi.MviIntentHolder;
import app.politics.PoliticalExposureViewModel;
import app.profile.FormViewModel;
import app.screen.ComposableScreenLambda;
import app.transitions.FlowTransition;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.ui.compose2.FlowActionMapper;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.i_2;
import jb0.n1_2;
import jb0.u_2;
import jb0.z1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

public final class SignInViewModel extends NoOpViewModel {
    /**
     * Shared form session supplying the data flows and the channel-specific base model.
     */
    public final FormViewModel session;
    public final MenuActionListener navigator;
    /**
     * Contact channel; ordinal 0 is treated as email and 1 as phone throughout this class and
     * IntentCoroutine.
     */
    public final ContactType channel;
    public final boolean allowChange;
    public final IntentFactories intents;

    /**
     * Maps channel ordinal 0 to the session's lockedForm and 1 to otherForm; any other ordinal
     * throws before the view model is built.
     */
    private static PoliticalExposureViewModel viewModelFor(FormViewModel session, ContactType channel) {
        PoliticalExposureViewModel viewModel;
        switch(channel.ordinal()) {
            case 0:
                viewModel = session.lockedForm;
                break;
            case 1:
                viewModel = session.otherForm;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return viewModel;
    }

    public SignInViewModel(FormViewModel session, MenuActionListener navigator, ContactType channel, boolean allowChange) {
        // The base model is chosen before the fields are set, so it cannot depend on them.
        super(viewModelFor(session, channel));
        this.session = session;
        this.navigator = navigator;
        this.channel = channel;
        this.allowChange = allowChange;
        this.intents = new IntentFactories();
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass screenClass = Reflection.getOrCreateKotlinClass(ViewState.class);
        ScreenSpec spec = new ScreenSpec(screenClass);
        Currency2 defaultValue = Currency2.INSTANCE;
        // Initial state carries the channel, records Application as the previous screen, an empty
        // string, and the default Currency2 value twice.
        ViewState initialState = new ViewState(this.channel, null, null, Screen2.Application, "", null, defaultValue, defaultValue, null);
        // Pairs the initial state with a null second element.
        spec.initial = kotlin.TuplesKt.to(initialState, null);
        FormViewModel session = this.session;
        // Session address updates pass through a network-event reducer before driving a transition
        // that reduces state and runs an effect.
        i_2 formStates = FlowUtilsKt.transformFlow(session.addressState, new NetworkEventReducer(this, null, 10));
        FlowTransition formTransition = new FlowTransition(formStates);
        formTransition.reducer = new TradeStateReducer(this, null, 2);
        formTransition.effect = new EffectCoroutine(this, null, 0);
        // Transitions are collected per state class, creating the list on first use
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        Object formEntries = handlers.get(screenClass);
        ((List) (formEntries == null ? MapUtils.putNewList(handlers, screenClass) : formEntries)).add(formTransition);

        // Registers the handler for the session's stepFive flow directly on the spec, between the
        // form and back-navigation transitions.
        HandlerRegistry.addPrimaryHandler(spec, session.stepFive, new FlowActionMapper(12), new ComposableScreenLambda(10), new e4_2(new ProviderFactory(10, this)), 48);

        // Back navigation pairs ReducerCoroutine variant 2, which leaves Changing, with a separate
        // action handler effect.
        n1_2 navigateBackEffect = this.collectFlow(NavigateBackProperty.navigateBack);
        FlowTransition navigateBackTransition = new FlowTransition(navigateBackEffect);
        navigateBackTransition.reducer = new ReducerCoroutine(3, null, 2);
        navigateBackTransition.effect = new ActionHandlerContinuation(this, null, 12);
        Object navigateBackEntries = handlers.get(screenClass);
        ((List) (navigateBackEntries == null ? MapUtils.putNewList(handlers, screenClass) : navigateBackEntries)).add(navigateBackTransition);

        // Account info updates only reduce state; no effect is attached.
        SwitchedFlowCollector accountInfo = session.accountInfo;
        FlowTransition accountTransition = new FlowTransition(accountInfo);
        accountTransition.reducer = new TradeStateReducer(this, null, 3);
        Object accountEntries = handlers.get(screenClass);
        ((List) (accountEntries == null ? MapUtils.putNewList(handlers, screenClass) : accountEntries)).add(accountTransition);

        // Verify has no reducer; IntentCoroutine variant 0 either emits the OTP step or shows an
        // error.
        n1_2 verifyEffect = this.collectFlow(VerifyProperty.verify);
        FlowTransition verifyTransition = new FlowTransition(verifyEffect);
        verifyTransition.effect = new IntentCoroutine(this, null, 0);
        Object verifyEntries = handlers.get(screenClass);
        ((List) (verifyEntries == null ? MapUtils.putNewList(handlers, screenClass) : verifyEntries)).add(verifyTransition);

        // Change enters Changing from Application and re-requests a code.
        n1_2 changeEffect = this.collectFlow(ChangeProperty.change);
        FlowTransition changeTransition = new FlowTransition(changeEffect);
        changeTransition.reducer = new ReducerCoroutine(3, null, 0);
        changeTransition.effect = new IntentCoroutine(this, null, 1);
        Object changeEntries = handlers.get(screenClass);
        ((List) (changeEntries == null ? MapUtils.putNewList(handlers, screenClass) : changeEntries)).add(changeTransition);

        // Sets up the screen's rendering and action mapping on the same spec before the remaining
        // transitions are added.
        BaseViewModel.setupScreen(this, spec, new ComposableScreenLambda(11), new FlowActionMapper(13), new MultiCaseFunction(17, this), null, null, null, null, 248);

        String contactKey;
        // Picks the key used to tag the dependency state flow, with the same ordinal mapping as
        // viewModelFor.
        switch(this.channel.ordinal()) {
            case 0:
                contactKey = "email";
                break;
            case 1:
                contactKey = "phone";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        z1_2 flow = session.dependencies.stateFlow;
        TaggedFlow taggedFlow = new TaggedFlow(flow, contactKey, 1);

        // The tagged contact flow is wrapped and adapted before it drives a reducer-only
        // transition.
        i_2 contactFlow = u_2.p(new SwitchedFlowCollector(taggedFlow, 9));
        FlowTransition contactTransition = new FlowTransition(contactFlow);
        contactTransition.reducer = new StateReducerContinuation(3, null, 22);
        Object contactEntries = handlers.get(screenClass);
        ((List) (contactEntries == null ? MapUtils.putNewList(handlers, screenClass) : contactEntries)).add(contactTransition);

        // Resend enters Changing from Status and, like change, re-requests a code.
        n1_2 resendEffect = this.collectFlow(ResendProperty.resend);
        FlowTransition resendTransition = new FlowTransition(resendEffect);
        resendTransition.reducer = new ReducerCoroutine(3, null, 1);
        resendTransition.effect = new IntentCoroutine(this, null, 2);
        Object resendEntries = handlers.get(screenClass);
        ((List) (resendEntries == null ? MapUtils.putNewList(handlers, screenClass) : resendEntries)).add(resendTransition);

        // Contact support only runs an effect, opening the support menu item without changing
        // state.
        n1_2 contactSupportEffect = this.collectFlow(ContactSupportProperty.contactSupport);
        FlowTransition contactSupportTransition = new FlowTransition(contactSupportEffect);
        contactSupportTransition.effect = new IntentCoroutine(this, null, 3);
        Object contactSupportEntries = handlers.get(screenClass);
        ((List) (contactSupportEntries == null ? MapUtils.putNewList(handlers, screenClass) : contactSupportEntries)).add(contactSupportTransition);

        // Username updates from the session only reduce state.
        SwitchedFlowCollector usernameState = session.usernameState;
        FlowTransition usernameTransition = new FlowTransition(usernameState);
        usernameTransition.reducer = new StateReducerContinuation(3, null, 23);
        Object usernameEntries = handlers.get(screenClass);
        ((List) (usernameEntries == null ? MapUtils.putNewList(handlers, screenClass) : usernameEntries)).add(usernameTransition);

        // Must run after every transition is added, since the graph is built from the spec as it
        // stands.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }
}
