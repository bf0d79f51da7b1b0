/*
 * Two-factor screen logic built as one state machine over ViewState. createMachine appends holders
 * for a single state class in a fixed order. They cover intents (navigateBack, the three toggles,
 * selectTransitionsAltAuth) and repository streams (risk state, address history, email
 * verification state). It also adds a primary handler on the stepTwo loader and side effects from
 * the delegated DashboardViewModel. onStart sends the load to stepTwo.
 */
package twofactor;

import app.actions2.ActionCoroutine;
import app.binding.IntentBinder;
import app.common.ScreenSpec;
import app.compose4.ValueMapper;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.StateUpdateLambda;
import app.flows.Flow;
import app.flows.Flow2;
import app.loading.LoadAction;
import app.menu.Currency2;
import app.mvi.MviIntentHolder;
import app.profile.FormViewModel;
import app.reflection.Reflection;
import app.state.SharedStateFlow;
import app.streams.ValueStream;
import app.tradehistory.ComposeLambda;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.transitions.Transitions;
import app.ui2.ActionSender;
import app.ui2.FlowAdapters;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import reminder.DashboardViewModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class TwoFactorViewModel extends ViewModel {
    public final FormViewModel repository;
    public final DashboardViewModel $$delegate_0;
    public final TwoFactorIntents intents = new TwoFactorIntents();

    public TwoFactorViewModel(FormViewModel repository, DashboardViewModel $$delegate_0) {
        super();
        this.repository = repository;
        this.$$delegate_0 = $$delegate_0;
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.kotlinClassOf(ViewState.class));
        // The initial state carries no starting transition, unlike the verification screen's spec.
        ViewState initialState = new ViewState(Currency2.DEFAULT, null, false, null);
        spec.initial = new Pair<>(initialState, null);
        Flow navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder navigateBackHolder = new StateHolder(navigateBackFlow);
        // Variant 0 closes this view model when navigateBack fires.
        navigateBackHolder.pendingState = new ChangeSuccessLambda(this, null, 0);
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // Get-or-create on the handlers map: only the first lookup finds no list and calls
        // MapUtils.putNewList, and every later block appends to that same list, so the order of
        // these blocks is the order the holders are stored in.
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackList)).add(navigateBackHolder);
        FormViewModel repository = this.repository;
        // Primary handler on the stepTwo loader that onStart loads; AmountLabelLambda variant 0 is
        // wrapped in the e4_2 object passed alongside the mapper and dispatcher.
        HandlerRegistry.addPrimaryHandler(spec, repository.stepTwo, new ValueMapper(13), new ComposeLambdaDispatcher(0), new e4_2(new AmountLabelLambda(this, 0)), 48);
        SharedStateFlow riskState = repository.riskState;
        StateHolder riskHolder = new StateHolder(riskState);
        // The risk and address-history holders use activeState with StateUpdateLambda variants 4
        // and 5, while the intent holders use pendingState instead.
        riskHolder.activeState = new StateUpdateLambda(3, null, 4);
        Object riskList = handlers.get(stateClass);
        ((Collection) (List) (riskList == null ? MapUtils.putNewList(handlers, stateClass) : riskList)).add(riskHolder);
        Flow toggleGoogleFlow = intentFlow(ToggleGoogleProperty.INSTANCE);
        StateHolder toggleGoogleHolder = new StateHolder(toggleGoogleFlow);
        // Toggle variants are Google 2, SMS 0 and email 1, so rewiring a toggle means matching
        // VerificationFlowCoroutine's variant numbering.
        toggleGoogleHolder.pendingState = new VerificationFlowCoroutine(this, null, 2);
        Object toggleGoogleList = handlers.get(stateClass);
        ((Collection) (List) (toggleGoogleList == null ? MapUtils.putNewList(handlers, stateClass) : toggleGoogleList)).add(toggleGoogleHolder);
        // Side effects come from the delegated DashboardViewModel and are bound into the same spec
        // between the toggle holders, with ComposeLambda variant 7 holding this view model.
        IntentBinder.bindEffects(spec, $$delegate_0.sideEffects, null, null, null, new ComposeLambdaDispatcher(1), new ComposeLambda(7, this), null, 78);
        Flow toggleSmsFlow = intentFlow(ToggleSmsProperty.INSTANCE);
        StateHolder toggleSmsHolder = new StateHolder(toggleSmsFlow);
        toggleSmsHolder.pendingState = new VerificationFlowCoroutine(this, null, 0);
        Object toggleSmsList = handlers.get(stateClass);
        ((Collection) (List) (toggleSmsList == null ? MapUtils.putNewList(handlers, stateClass) : toggleSmsList)).add(toggleSmsHolder);
        Flow toggleEmailFlow = intentFlow(ToggleEmailProperty.INSTANCE);
        StateHolder toggleEmailHolder = new StateHolder(toggleEmailFlow);
        toggleEmailHolder.pendingState = new VerificationFlowCoroutine(this, null, 1);
        Object toggleEmailList = handlers.get(stateClass);
        ((Collection) (List) (toggleEmailList == null ? MapUtils.putNewList(handlers, stateClass) : toggleEmailList)).add(toggleEmailHolder);
        Flow2 addressHistory = repository.addressHistory;
        StateHolder addressHistoryHolder = new StateHolder(addressHistory);
        addressHistoryHolder.activeState = new StateUpdateLambda(3, null, 5);
        Object addressHistoryList = handlers.get(stateClass);
        ((Collection) (List) (addressHistoryList == null ? MapUtils.putNewList(handlers, stateClass) : addressHistoryList)).add(addressHistoryHolder);
        Flow selectFlow = intentFlow(SelectTransitionsAltAuthProperty.INSTANCE);
        StateHolder selectHolder = new StateHolder(selectFlow);
        // Selecting an alternative auth option runs ActionCoroutine variant 7 with this view
        // model.
        selectHolder.pendingState = new ActionCoroutine(this, null, 7);
        Object selectList = handlers.get(stateClass);
        ((Collection) (List) (selectList == null ? MapUtils.putNewList(handlers, stateClass) : selectList)).add(selectHolder);
        ValueStream emailVerification = FlowAdapters.toFlow(repository.emailVerification.state, false);
        StateHolder emailVerificationHolder = new StateHolder(emailVerification);
        // Variant 1 shows the change-success snackbar and is attached to the email verification
        // state stream, not to an intent.
        emailVerificationHolder.pendingState = new ChangeSuccessLambda(this, null, 1);
        Object emailVerificationList = handlers.get(stateClass);
        ((Collection) (List) (emailVerificationList == null ? MapUtils.putNewList(handlers, stateClass) : emailVerificationList)).add(emailVerificationHolder);
        // Built from the finished spec, after every holder has been registered.
        Transitions transitions = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(transitions);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }

    @Override
    public final void onStart() {
        // LoadAction goes with flag 2 to the stepTwo loader, the same loader createMachine
        // registered as the primary handler's source.
        ActionSender.send(this.repository.stepTwo, new LoadAction(), 2);
    }
}
