/*
 * View model for the questionnaire screen. Its TradersViewModel supplies the paginator to the base
 * class and the flows that feed the state machine. buildMachine starts from a ComponentHolder
 * holding an empty list, then registers nine handlers under the ComponentHolder class. Six of them
 * follow UI intents and three follow the store's balance, positions and history flows. Each
 * handler gets a pendingState lambda, an activeState lambda or both. The finished config goes
 * through BaseViewModel.setupScreen and is then turned into a transition graph wrapped in a
 * MachineFlow.
 */
package app.questionnaire2;

import app.cabinet.application.ToggleSuspendLambda;
import app.cabinet.ui3.ContentLambda;
import app.chat.ApplyFlagLambda;
import app.chat4.ActionSuspendLambda;
import app.ralvovo.ActionCoroutine;
import app.coroutine2.MapUtils;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.flowutil.FlowUtilsKt;
import app.lookup.SuspendLookup;
import app.menu.Currency2;
import app.mvi.MviIntentHolder;
import app.reducer.ConfirmStateReducer;
import app.screens2.ValueMapper;
import app.traders.TradersViewModel;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.filter.ReducerLambda;
import app.ui2.TransitionKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class QuestionnaireViewModel extends NoOpViewModel {
    /**
     * Returned by intentHolder; these are the factories the property references read.
     */
    public final QuestionnaireUiIntents uiIntents;
    public final boolean preview;
    public final TradersViewModel store;

    public QuestionnaireViewModel(TradersViewModel tradersViewModel, boolean z) {
        super(tradersViewModel.paginator);
        this.store = tradersViewModel;
        this.preview = z;
        this.uiIntents = new QuestionnaireUiIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // Every handler below is filed under this same class, so all of them end up in a single
        // list.
        MachineConfig machine = new MachineConfig(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ComponentHolder.class));
        s70.f0_2 emptyList = s70.f0_2.a;
        Currency2 currency2 = Currency2.instance;
        // Initial state: Currency2.instance, four nulls, false and the empty list, paired with an
        // ActionCoroutine bound to this view model.
        machine.components = new Pair(new ComponentHolder(currency2, null, null, null, null, false, emptyList), new ActionCoroutine(this, null, 27));
        // The handler that follows the navigate back intent has only a pendingState.
        StateHolder stateHolder = new StateHolder(flowOf(NavigateBackProperty.instance));
        stateHolder.pendingState = new ActionSuspendLambda(this, null, 19);
        // Handlers are grouped per state class; a missing list is created on first use
        LinkedHashMap transitions = (LinkedHashMap) machine.transitions;
        // Each handler goes through this same get-or-create step, and List.add appends, so
        // handlers sit in the list in registration order.
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder);
        TradersViewModel tradersViewModel = this.store;
        // The balance flow goes through a SuspendLookup transform before its ReducerLambda sees
        // it; the positions and history flows are used as they are.
        StateHolder stateHolder2 = new StateHolder(FlowUtilsKt.transformFlow(tradersViewModel.balanceFlow, new SuspendLookup(2, null, 17)));
        stateHolder2.activeState = new ReducerLambda(3, null, 22);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder2);
        jb0.i_2 flow = tradersViewModel.positionsFlow;
        StateHolder stateHolder3 = new StateHolder(flow);
        stateHolder3.activeState = new ReducerLambda(3, null, 23);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder3);
        StateHolder stateHolder4 = new StateHolder(flowOf(NavigateFromBannerProperty.instance));
        stateHolder4.pendingState = new ActionSuspendLambda(this, null, 20);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder4);
        StateHolder stateHolder5 = new StateHolder(tradersViewModel.historyFlow);
        stateHolder5.activeState = new ReducerLambda(3, null, 24);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder5);
        StateHolder stateHolder6 = new StateHolder(flowOf(CloseIntentProperty.instance));
        // The close, continue and confirm handlers share ContentLambdaTwo, distinguished by
        // indices 0, 1 and 2.
        stateHolder6.pendingState = new ContentLambdaTwo(this, null, 0);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder6);
        StateHolder stateHolder7 = new StateHolder(flowOf(ContinueQuestionnaireProperty.instance));
        stateHolder7.pendingState = new ContentLambdaTwo(this, null, 1);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder7);
        StateHolder stateHolder8 = new StateHolder(flowOf(TurnOffTraderModeProperty.instance));
        // Turning trader mode off and its confirmation are the only handlers with both a
        // pendingState and an activeState.
        stateHolder8.pendingState = new ToggleSuspendLambda(this, null, 4);
        stateHolder8.activeState = new ApplyFlagLambda(3, null, 8);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder8);
        StateHolder stateHolder9 = new StateHolder(flowOf(ConfirmTurnOffTraderModeProperty.instance));
        stateHolder9.pendingState = new ContentLambdaTwo(this, null, 2);
        stateHolder9.activeState = new ConfirmStateReducer(3, null, 12);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(stateHolder9);
        // setupScreen is called before the graph is built, so the graph reflects the config as
        // setupScreen leaves it; the two MetaTraderOption callbacks differ only by index 0 and 1.
        BaseViewModel.setupScreen(this, machine, new ContentLambda(24), new ValueMapper(29), new MetaTraderOption(this, 0), new MetaTraderOption(this, 1), null, null, null, 176);
        return new MachineFlow(TransitionKt.buildTransitionGraph(machine));
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.uiIntents;
    }
}
