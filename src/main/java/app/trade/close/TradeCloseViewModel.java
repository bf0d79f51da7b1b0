/*
 * Builds the state machine for the trade-close screen. createStateMachine seeds a
 * CloseVolumeViewState from the open trade. It then registers handlers under that state class for:
 * back navigation, the account's selected tab, the trade summary, quotes, volume edits, instrument
 * data and the two close intents. Next it binds error and success callbacks to the repository's
 * close and update commands, and converts the spec into a MachineFlow. The trade, repository and
 * account source are fixed in the constructor. The intents field holds the PlaybackActions whose
 * fields the property references read.
 */
package app.trade.close;

import app.account4.AccountViewModel;
import app.actions.ActionSuspendLambda;
import app.actions.TransformedFlow;
import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.copying.TradeStateReducer;
import app.chart.model.Opened;
import app.chart.model.Unavailable;
import app.common.ScreenSpec;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.coroutine2.MapUtils;
import app.flow.DataFlow;
import app.flow.Flow2;
import app.flow.merge.MergedFlow;
import app.flowutil.FlowUtilsKt;
import app.intent.IntentBinder;
import app.mvi.MviIntentHolder;
import app.navigation.SwitchFunction;
import app.profile.settings.StateUpdateStep;
import app.reflection.ReflectionHelper;
import app.stream.StateStream;
import app.sync.work.SyncRepository;
import app.trades.TradesDataSource;
import app.trading.RoomLookupCoroutine;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import app.viewmodel.MviViewModel;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TradeCloseViewModel extends MviViewModel {
    /**
     * The open trade being closed. Its symbol, order and volume seed the state and streams, and
     * its fields make up both close requests.
     */
    public final Opened trade;
    public final SyncRepository repository;
    public final AccountViewModel accountSource;
    public final PlaybackActions intents;

    @Override
    public final MachineFlow createStateMachine() {
        KClass stateClass;
        // stateClass is the key for every handler list below, so each handler registered here
        // applies to CloseVolumeViewState.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = ReflectionHelper.INSTANCE.kotlinClass(CloseVolumeViewState.class));
        Opened opened = this.trade;
        String symbol = opened.symbol;
        // The volume field starts with the full trade volume as text, so a partial close begins
        // from the whole amount.
        ChartData volumeField = NumericFieldKt.toTextFieldValue(opened.volume);
        // Initial state: 2 as the digit-like argument, bounds from zero to Integer.MAX_VALUE
        // (2147483647), three false flags and an Unavailable availability.
        CloseVolumeViewState state = new CloseVolumeViewState(symbol, opened, null, null, volumeField, 2, BigDecimal.ZERO,
                new BigDecimal(Integer.MAX_VALUE), false, false, false, new Unavailable(null, false, 3));
        ActionSuspendLambda initialAction = new ActionSuspendLambda(this, null, 13);
        // The initial state is paired with an ActionSuspendLambda that the spec holds as its
        // starting action.
        screenSpec.initialState = new Pair<>(state, initialAction);
        Flow2 navigateBackIntents = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder stateHolder = new StateHolder(navigateBackIntents);
        // Intent streams here use pendingState, while the data streams below use activeState; the
        // two close-intent handlers follow the same split.
        stateHolder.pendingState = new ProcessingContinuation(this, null, 3);
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        Object handlers1 = handlers.get(stateClass);
        ((Collection) (List) (handlers1 == null ? MapUtils.putNewList(handlers, stateClass) : handlers1)).add(stateHolder);
        StateStream selectedTab = this.accountSource.selectedTab;
        StateHolder stateHolder2 = new StateHolder(selectedTab);
        stateHolder2.activeState = new StateUpdateStep(3, null, 8);
        Object handlers2 = handlers.get(stateClass);
        ((Collection) (List) (handlers2 == null ? MapUtils.putNewList(handlers, stateClass) : handlers2)).add(stateHolder2);
        long order = opened.order;
        String tradeSymbol = opened.symbol;
        SyncRepository repository = this.repository;
        // transformLatest restarts the lookup for this order number each time the summary flow
        // emits, cancelling any lookup still running.
        DataFlow summaryFlow = FlowUtilsKt.transformLatest(((TradesDataSource) repository.store).summaryFlow, new RoomLookupCoroutine(5, order, null));
        TransformedFlow transformedFlow = new TransformedFlow(summaryFlow, 26);
        StateHolder stateHolder3 = new StateHolder(transformedFlow);
        stateHolder3.activeState = new StateUpdateStep(3, null, 9);
        Object handlers3 = handlers.get(stateClass);
        ((Collection) (List) (handlers3 == null ? MapUtils.putNewList(handlers, stateClass) : handlers3)).add(stateHolder3);
        StateStream quotes = repository.observeQuote(tradeSymbol);
        StateHolder stateHolder4 = new StateHolder(quotes);
        // Quotes for the trade's symbol are reduced by TradeStateReducer, which holds a reference
        // to this view model.
        stateHolder4.activeState = new TradeStateReducer(this, null, 4);
        Object handlers4 = handlers.get(stateClass);
        ((Collection) (List) (handlers4 == null ? MapUtils.putNewList(handlers, stateClass) : handlers4)).add(stateHolder4);
        Flow2 changeVolumeIntents = intentFlow(ChangeVolumeProperty.INSTANCE);
        StateHolder stateHolder5 = new StateHolder(changeVolumeIntents);
        stateHolder5.activeState = new StateUpdateStep(3, null, 10);
        Object handlers5 = handlers.get(stateClass);
        ((Collection) (List) (handlers5 == null ? MapUtils.putNewList(handlers, stateClass) : handlers5)).add(stateHolder5);
        MergedFlow instrument = repository.observeInstrument(tradeSymbol);
        StateHolder stateHolder6 = new StateHolder(instrument);
        stateHolder6.activeState = new StateUpdateStep(3, null, 11);
        Object handlers6 = handlers.get(stateClass);
        ((Collection) (List) (handlers6 == null ? MapUtils.putNewList(handlers, stateClass) : handlers6)).add(stateHolder6);
        Flow2 closeCompletelyIntents = intentFlow(CloseCompletelyProperty.INSTANCE);
        StateHolder stateHolder7 = new StateHolder(closeCompletelyIntents);
        // Full-close intents run CloseTradeCoroutine kind 0; this instance is a template that
        // copies itself for each intent.
        stateHolder7.pendingState = new CloseTradeCoroutine(this, null, 0);
        Object handlers7 = handlers.get(stateClass);
        ((Collection) (List) (handlers7 == null ? MapUtils.putNewList(handlers, stateClass) : handlers7)).add(stateHolder7);
        Flow2 closePartiallyIntents = intentFlow(ClosePartiallyProperty.INSTANCE);
        StateHolder stateHolder8 = new StateHolder(closePartiallyIntents);
        // Partial-close intents run kind 1, which sends an update with the entered volume instead
        // of a close.
        stateHolder8.pendingState = new CloseTradeCoroutine(this, null, 1);
        Object handlers8 = handlers.get(stateClass);
        ((Collection) (List) (handlers8 == null ? MapUtils.putNewList(handlers, stateClass) : handlers8)).add(stateHolder8);
        // For the close command, failures go to ErrorSnackHandler kind 0 and successes to
        // CloseSuccessHandler kind 0, which shows the fully-closed message. The kinds must match
        // the command each callback is bound to.
        IntentBinder.bind(screenSpec, repository.closeTradeCommand, new ErrorSnackHandler(this, 0), null, null, new SwitchFunction(2), new CloseSuccessHandler(this, 0), null, 76);
        // For the update command, successes go to CloseSuccessHandler kind 1, which builds the
        // partially-closed message from the trade and entered volumes.
        IntentBinder.bind(screenSpec, repository.updateTradeCommand, new ErrorSnackHandler(this, 1), null, null, new SwitchFunction(3), new CloseSuccessHandler(this, 1), null, 76);
        // Called after every handler and binding is added, so the transition graph is built from
        // the complete spec.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }

    public TradeCloseViewModel(Opened opened, SyncRepository syncRepository, AccountViewModel accountViewModel) {
        this.trade = opened;
        this.repository = syncRepository;
        this.accountSource = accountViewModel;
        // Each view model gets its own PlaybackActions; getIntents returns it, and the property
        // references read their intent fields from it.
        this.intents = new PlaybackActions();
    }
}
