/*
 * View model for the support screen that builds a state machine over CacheEntry. The machine
 * reacts to navigate-back intents, to changes in the username form's state, and to contact-support
 * intents. createMachine registers one handler per source in the CacheEntry transition list, hands
 * the spec to setupScreen, and builds the MachineFlow from it. getIntents exposes the SupportState
 * whose intents feed two of those handlers.
 */
package app.form.state;

import app.account.flow.MultiCaseFunction;
import app.account.flow.SafeActionRouter;
import app.actions.ActionSuspendLambda;
import app.actions.DashboardFunction2;
import app.actions.StateReducerContinuation;
import app.actions.TransformedFlow;
import app.common.ScreenSpec;
import app.coroutine2.MapUtils;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.feedback.AppStateLambda;
import app.flowutil.FlowUtilsKt;
import app.machine.MachineSpecs;
import app.menu.Currency2;
import app.menu.MenuActionListener;
import app.mvi.MviIntentHolder;
import app.navigator.MenuNavigator;
import app.profile.FormViewModel;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class SupportViewModel extends NoOpViewModel {
    public final FormViewModel dependencies;
    public final MenuActionListener navigator;
    public final SupportState state;

    public SupportViewModel(FormViewModel formViewModel, MenuNavigator menuNavigator) {
        // The parent receives the username form from the same FormViewModel that is kept in
        // dependencies and observed later in createMachine.
        super(formViewModel.usernameForm);
        this.dependencies = formViewModel;
        this.navigator = menuNavigator;
        this.state = new SupportState();
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        ScreenSpec screenSpec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CacheEntry.class));
        // The machine starts from a CacheEntry with Currency2.DEFAULT and false, paired with
        // ActionSuspendLambda variant 3 bound to this model.
        CacheEntry cacheEntry = new CacheEntry(Currency2.DEFAULT, false);
        ActionSuspendLambda actionSuspendLambda = new ActionSuspendLambda(this, null, 3);
        screenSpec.initialState = new Pair<>(cacheEntry, actionSuspendLambda);
        n1_2 navigateBackIntents = intentFlow(NavigateBackProperty.navigateBackReference);
        StateHolder holder = new StateHolder(navigateBackIntents);
        // A navigate-back intent runs NavigationEffect with stateType 1, which calls navigateBack.
        holder.pendingState = new NavigationEffect(this, null, 1);
        LinkedHashMap transitions = (LinkedHashMap) screenSpec.transitions;
        Object list = transitions.get(stateClass);
        ((Collection) (List) (list == null ? MapUtils.putNewList(transitions, stateClass) : list)).add(holder);
        jb0.i_2 formStates = FlowUtilsKt.flatTransform(this.dependencies.usernameForm.stateFlow, new AppStateLambda(2, null, 9));
        TransformedFlow transformedFlow = new TransformedFlow(formStates, 2);
        StateHolder holder2 = new StateHolder(transformedFlow);
        // Form state changes pass through AppStateLambda and TransformedFlow, and their handler is
        // set as activeState rather than pendingState.
        holder2.activeState = new StateReducerContinuation(3, null, 7);
        Object list2 = transitions.get(stateClass);
        ((Collection) (List) (list2 == null ? MapUtils.putNewList(transitions, stateClass) : list2)).add(holder2);
        BaseViewModel.setupScreen$default(this, screenSpec, new DashboardFunction2(9), new SafeActionRouter(5), new MultiCaseFunction(4, this), null, null, null, null, 184);
        n1_2 contactSupportIntents = intentFlow(ContactSupportProperty.contactSupportReference);
        StateHolder holder3 = new StateHolder(contactSupportIntents);
        // The contact-support handler is appended after setupScreen$default has run, ending the
        // list with the navigator opening SupportMenuItem.
        holder3.pendingState = new NavigationEffect(this, null, 0);
        Object list3 = transitions.get(stateClass);
        ((Collection) (List) (list3 == null ? MapUtils.putNewList(transitions, stateClass) : list3)).add(holder3);
        MachineConfig machineConfig = MachineSpecs.build(screenSpec);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.state;
    }
}
