/*
 * Builds the state machine behind the application agreement screen. createStore starts from a
 * ContentViewState and registers a StateHolder for each intent flow and for two outside flows, the
 * profile component's flow and the environment's address state. All of these holders go into one
 * list keyed by the ContentViewState class. It then binds environment.stepOne through IntentBinder
 * and turns the finished ScreenSpec into a MachineFlow. Holders given a pendingState lambda are
 * handed this feature, while the activeState lambdas are built without it.
 */
package app.agreement;

import app.binding.IntentBinder;

import app.coroutine2.MapUtils;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.dashboard.StateUpdateLambda;

import app.instrument.detail.ScreenLambda;

import app.listener.MenuActionListenerImpl;

import app.login.DispatchFunction;

import app.menu.Currency2;

import app.menu.MenuActionListener;

import app.mvi.MviIntentHolder;

import app.profile.FormViewModel;

import app.profile.settings.CoroutineLambda;

import app.share.ShareLauncher;

import app.tradehistory.ComposeLambda;

import app.transitions.MachineConfig;

import app.transitions.MachineFlow;

import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import background.AppComponent;

import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class ApplicationFeature extends ViewModel {
    /**
     * One instance per feature, handed out by getIntents.
     */
    public final ApplicationIntents intents = new ApplicationIntents();
    public final ShareLauncher analytics;
    public final FormViewModel environment;
    public final AppComponent profile;
    public final MenuActionListener resources;

    /**
     * The listener arrives as the concrete MenuActionListenerImpl but is kept only through the
     * MenuActionListener interface.
     */
    public ApplicationFeature(FormViewModel environment, ShareLauncher analytics, AppComponent profile, MenuActionListenerImpl resources) {
        this.environment = environment;
        this.analytics = analytics;
        this.profile = profile;
        this.resources = resources;
    }
    @Override
    public MachineFlow createStore() {
        KClass stateClass;
        // The Kotlin class of ContentViewState is kept in stateClass because it is the single key
        // every handler below is filed under.
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(ContentViewState.class));
        // The machine starts with Currency2.instance, three null slots, the Islamic program type
        // and all three boolean flags false; the second element of the pair is null.
        spec.initialState = new Pair<>(new ContentViewState(
                        Currency2.instance,
                        null,
                        null,
                        null,
                        false,
                        ProgramType.Islamic,
                        false,
                        false
                ), null);
        // Back navigation is wired through a pendingState lambda that is handed this feature.
        StateHolder navigateBack = new StateHolder(intentFlow(NavigateBackProperty.instance));
        navigateBack.pendingState = new SideEffectLambda(this, null, 1);
        // every handler is registered under the state class; the list is created on first use
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackList)).add(navigateBack);
        // The profile component's flow feeds this holder directly, so changes there reach the
        // state without any user intent.
        StateHolder profileState = new StateHolder(profile.flow);
        profileState.activeState = new StateUpdateLambda(
                3,
                null,
                25
        );
        // Each lookup after the first returns the same list, so holders sit in it in the order
        // they are added here.
        Object profileList = handlers.get(stateClass);
        ((Collection) (List) (profileList == null ? MapUtils.putNewList(handlers, stateClass) : profileList)).add(profileState);
        // The form view model's address state is folded in the same way, through its own holder.
        StateHolder addressState = new StateHolder(environment.addressState);
        addressState.activeState = new StateUpdateLambda(
                3,
                null,
                26
        );
        Object addressList = handlers.get(stateClass);
        ((Collection) (List) (addressList == null ? MapUtils.putNewList(handlers, stateClass) : addressList)).add(addressState);
        // selectReason is the intent whose factory carries a YesNoUnknown argument.
        StateHolder selectReason = new StateHolder(intentFlow(SelectReasonProperty.instance));
        selectReason.activeState = new StateUpdateLambda(
                3,
                null,
                27
        );
        Object selectReasonList = handlers.get(stateClass);
        ((Collection) (List) (selectReasonList == null ? MapUtils.putNewList(handlers, stateClass) : selectReasonList)).add(selectReason);
        // proceedToAgreement, resend and confirmConditions all use StateReducerLambda, told apart
        // only by the last constructor argument.
        StateHolder proceedToAgreement = new StateHolder(intentFlow(ProceedToAgreementProperty.instance));
        proceedToAgreement.activeState = new StateReducerLambda(
                3,
                null,
                2
        );
        Object proceedToAgreementList = handlers.get(stateClass);
        ((Collection) (List) (proceedToAgreementList == null ? MapUtils.putNewList(handlers, stateClass) : proceedToAgreementList)).add(proceedToAgreement);
        StateHolder openConditions = new StateHolder(intentFlow(OpenConditionsProperty.instance));
        // Opening the conditions runs a CoroutineLambda that is handed this feature.
        openConditions.pendingState = new CoroutineLambda(this, null, 22);
        Object openConditionsList = handlers.get(stateClass);
        ((Collection) (List) (openConditionsList == null ? MapUtils.putNewList(handlers, stateClass) : openConditionsList)).add(openConditions);
        StateHolder resend = new StateHolder(intentFlow(ResendProperty.instance));
        resend.activeState = new StateReducerLambda(
                3,
                null,
                0
        );
        Object resendList = handlers.get(stateClass);
        ((Collection) (List) (resendList == null ? MapUtils.putNewList(handlers, stateClass) : resendList)).add(resend);
        StateHolder submitApplication = new StateHolder(intentFlow(SubmitApplicationProperty.instance));
        // Submitting shares the SideEffectLambda class with back navigation and contact support,
        // each with its own label.
        submitApplication.pendingState = new SideEffectLambda(this, null, 0);
        Object submitApplicationList = handlers.get(stateClass);
        ((Collection) (List) (submitApplicationList == null ? MapUtils.putNewList(handlers, stateClass) : submitApplicationList)).add(submitApplication);
        StateHolder confirmConditions = new StateHolder(intentFlow(ConfirmConditionsProperty.instance));
        confirmConditions.activeState = new StateReducerLambda(
                3,
                null,
                1
        );
        Object confirmConditionsList = handlers.get(stateClass);
        ((Collection) (List) (confirmConditionsList == null ? MapUtils.putNewList(handlers, stateClass) : confirmConditionsList)).add(confirmConditions);
        // environment.stepOne is bound into the same spec, with two callbacks that receive this
        // feature; the call sits between confirmConditions and contactSupport in registration
        // order.
        IntentBinder.bind(
                spec,
                environment.stepOne,
                new ScreenLambda(14, this),
                null,
                null,
                new DispatchFunction(6),
                new ComposeLambda(17, this),
                null,
                76
        );
        StateHolder contactSupport = new StateHolder(intentFlow(ContactSupportProperty.instance));
        contactSupport.pendingState = new SideEffectLambda(this, null, 2);
        Object contactSupportList = handlers.get(stateClass);
        ((Collection) (List) (contactSupportList == null ? MapUtils.putNewList(handlers, stateClass) : contactSupportList)).add(contactSupport);
        // Runs last, once every holder and the binding are in the spec; the MachineFlow wraps the
        // resulting configuration.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public MviIntentHolder getIntents() {
        return intents;
    }
}
