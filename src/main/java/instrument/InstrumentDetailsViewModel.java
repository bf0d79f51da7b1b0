/*
 * Builds the state machine for the instrument details screen from args, starting from an
 * InstrumentDetailsState made with null and ContestIntentHandler as the first action. buildMachine
 * registers three handlers under InstrumentDetailsState: the navigateBack intent stream with an
 * action, a flow built from the upper-cased args.symbol with a reducer, and the
 * openInstrumentDetails intent stream with an action. getIntents exposes the single intents object
 * those streams read from.
 */
package instrument;

import app.ui2.TransitionKt;

import app.feedback.FeedbackTriggerViewModel;

import kotlin.jvm.internal.Reflection;

import app.transitions.StateHolder;

import app.transitions.MachineFlow;

import app.transitions.MachineConfig;

import flow.Flow2;

import flow.FlowUtils;

import app.common.ScreenSpec;

import flowops.CoroutineDispatcherRef;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.MapUtils;

import app.coroutines2.SuspendLambdaDispatch;

import app.contest2.ContestIntentHandler;

import cache.model.SymbolOriginal;

import app.deposit.ProfitLossMapper;

import app.state7.ValidationStateLambda;

import app.form4.ScreenEffectCoroutine;

import app.flow.coroutines.StateActionCoroutine;

import app.analytics2.PrivacyScreenViewModel;

import app.analytics3.Analytics;

import intents.MviIntentHolder;

import app.coroutine.ViewModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class InstrumentDetailsViewModel extends ViewModel {
    public final Analytics args;
    public final InstrumentDetailsIntents intents = new InstrumentDetailsIntents();
    public final FeedbackTriggerViewModel navigator;
    public final PrivacyScreenViewModel useCase;

    public InstrumentDetailsViewModel(Analytics args, PrivacyScreenViewModel useCase, FeedbackTriggerViewModel navigator) {
        this.args = args;
        this.useCase = useCase;
        this.navigator = navigator;
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // stateClass keys every entry in spec.transitions, so all three handlers below apply while
        // the screen is in InstrumentDetailsState.
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(InstrumentDetailsState.class));
        InstrumentDetailsState initialState = new InstrumentDetailsState(null);
        ContestIntentHandler initialAction = new ContestIntentHandler(this, null, 6);
        // The initial pair couples the starting state with the action run on it.
        spec.initial = new Pair<>(initialState, initialAction);
        // every handler is registered in the list kept for the state class
        Flow2 backIntents = intentFlow(NavigateBackReference.instance);
        StateHolder backHolder = new StateHolder(backIntents);
        backHolder.action = new ValidationStateLambda(this, null, 8);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        // The list for stateClass is created by MapUtils.putNewList on first use and reused
        // afterwards. Handlers stay in insertion order: back, then symbol, then open.
        Object backList = transitions.get(stateClass);
        ((Collection) (List) (backList == null ? MapUtils.putNewList(transitions, stateClass) : backList)).add(backHolder);
        String symbol = args.symbol;
        String upperSymbol;
        // toUpperCase never returns null, so upperSymbol is null only when args.symbol is.
        // Locale.ROOT keeps the case mapping independent of the device locale, so eurusd becomes
        // EURUSD everywhere.
        if (symbol == null || (upperSymbol = symbol.toUpperCase(Locale.ROOT)) == null) {
            upperSymbol = null;
        }
        SymbolOriginal original = upperSymbol != null ? new SymbolOriginal(upperSymbol) : null;
        // A null symbol still builds the flow, passing a null SymbolOriginal into
        // ProfitLossMapper.
        CoroutineDispatcherRef symbolFlow = FlowUtils.transform(new ProfitLossMapper(18, original), new SuspendLambdaDispatch(null, this, 10));
        StateHolder symbolHolder = new StateHolder(symbolFlow);
        // This handler sets a reducer rather than an action, unlike the two intent handlers.
        symbolHolder.reducer = new ScreenEffectCoroutine(3, null, 4);
        Object symbolList = transitions.get(stateClass);
        ((Collection) (List) (symbolList == null ? MapUtils.putNewList(transitions, stateClass) : symbolList)).add(symbolHolder);
        Flow2 openIntents = intentFlow(OpenInstrumentDetailsReference.instance);
        StateHolder openHolder = new StateHolder(openIntents);
        openHolder.action = new StateActionCoroutine(this, null, 2);
        Object openList = transitions.get(stateClass);
        ((Collection) (List) (openList == null ? MapUtils.putNewList(transitions, stateClass) : openList)).add(openHolder);
        // The config is built only after all three handlers are added, so it sees the complete
        // list.
        MachineConfig config = TransitionKt.build(spec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        // Returns the same instance the intent flows were built from, so intents sent through it
        // reach the handlers above.
        return this.intents;
    }
}
