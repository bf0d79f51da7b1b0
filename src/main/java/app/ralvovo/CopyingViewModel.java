/*
 * Builds the copying screen's state machine. createUiState sets the initial ViewState and start
 * action, then registers one handler per intent or repository flow, each pairing its source with a
 * reducer, an effect or both. Repository action, sort, time range, dismissal, search and unfollow
 * states are bound through IntentBinder and HandlerRegistry. The collected spec then becomes a
 * transition graph inside a MachineFlow. Handlers are built with this view model and reach the
 * repository, the intent factories and the copyingEnabled flag through it.
 */
package app.ralvovo;

import app.account3.ScopeHolder;
import app.auth.remote.FlowCombiner;
import app.binding.IntentBinder;
import app.cabinet.copying.TradeStateReducer;
import app.cabinet.ui2.BranchSuspendLambda;
import app.collections.EmptyList;
import app.common.ScreenSpec;
import app.copy.config.MainTab;
import app.coroutine.ViewModel;
import app.coroutine.state.LambdaSwitch;
import app.coroutine2.MapUtils;
import app.environment2.ApiEndpointResolver;
import app.feature.ReducerCoroutine;
import app.feedback.DispatchReference;
import app.flow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.globalsearch.SelectItemContinuation;
import app.intent.MviIntentHolder;
import app.list.filter.DispatchFunction1;
import app.menu.Currency2;
import app.profile.settings.CoroutineLambda;
import kotlin.jvm.internal.Reflection;
import app.referrals.TabKind;
import app.rooms.ComposeContentLambda;
import app.share.ShareLauncher;
import app.tabs.TabStateKind;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.traders.TradersViewModel;
import app.ui.compose2.EmptyAction;
import app.ui2.TransitionKt;

import account.model.AccountRef;

import com.google.android.gms.internal.measurement.e4_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class CopyingViewModel extends ViewModel {

    /**
     * Supplies the data flows fed into the state (stats, balance, accounts, orders, profile) and
     * the action and filter states bound near the end of createUiState.
     */
    public final TradersViewModel repository;
    /**
     * Stored for the handlers built with this view model; createUiState itself does not read it.
     */
    public final ShareLauncher auth;
    /**
     * Only its job flow is read here, as a state source with its own reducer.
     */
    public final ScopeHolder wallet;
    public final ApiEndpointResolver analytics;
    public final AccountRef prefs;

    /**
     * Starts as true. isCopyingAllowed reads it, and CopyingSuspendAction mode 1 sets it to TRUE
     * only when it holds null.
     */
    public final MutableStateFlow copyingEnabled;
    /**
     * A single instance for the view model's lifetime. getIntentFactory returns it, and the
     * Change*Ref properties read their intent factories from it.
     */
    public final StatisticsIntentFactories intents;

    public CopyingViewModel(
            TradersViewModel repository,
            ShareLauncher auth,
            ScopeHolder wallet,
            ApiEndpointResolver analytics,
            AccountRef prefs
    ) {
        super();
        this.repository = repository;
        this.auth = auth;
        this.wallet = wallet;
        this.analytics = analytics;
        this.prefs = prefs;

        // Because it starts as true, isCopyingAllowed returns true from construction until the
        // flow changes.
        this.copyingEnabled = FlowUtils.stateFlowOf(true);
        this.intents = new StatisticsIntentFactories();
    }

    @Override
    public final MachineFlow createUiState() {
        // The same class object keys both the spec and the handlers map, so every holder below
        // lands in one list for ViewState.
        KClass stateClass = Reflection.factory.getOrCreateKotlinClass(ViewState.class);
        ScreenSpec spec = new ScreenSpec(stateClass);
        // Initial state starts on the MyData tab with all TabStateKind entries offered,
        // MainTab.Profit, the Referrals tab, empty lists, 0f, both flags false and the nullable
        // fields unset. ActionCoroutine is paired with it as the start action.
        spec.initial = new Pair<>(
                new ViewState(
                        Currency2.INSTANCE,
                        Currency2.INSTANCE,
                        Currency2.INSTANCE,
                        Currency2.INSTANCE,
                        EmptyAction.INSTANCE,
                        null,
                        TabStateKind.MyData,
                        TabStateKind.entries,
                        MainTab.Profit,
                        null,
                        null,
                        0f,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE,
                        TabKind.Referrals,
                        null,
                        null,
                        EmptyList.INSTANCE,
                        false,
                        false,
                        null,
                        null
                ),
                new ActionCoroutine(this, null, 0)
        );

        // Each holder pairs a source flow with an optional reducer and effect and is
        // appended to the handler list kept for the state class.
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // Reused for each registration; every block builds a fresh holder before adding it.
        StateHolder holder;
        Object existing;

        holder = new StateHolder(intentFlow(OpenPartnerDetailsProperty.instance));
        holder.effect = new WidgetHistorySync(this, null, 1);
        // Looks up the handler list and creates it through MapUtils.newListFor on the first
        // registration. Blocks are appended in order, so moving a block changes its position in
        // the list that buildTransitionGraph receives.
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(intentFlow(ClosePartnerDetailsProperty.instance));
        // Reducer only: closing partner details changes state without an effect.
        holder.reducer = new CopyStateSuspend(3, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Opening copier details both updates state and runs a BranchSuspendLambda effect.
        holder = new StateHolder(intentFlow(OpenCopierDetailsProperty.instance));
        holder.reducer = new CopyStateSuspend(3, null, 2);
        holder.effect = new BranchSuspendLambda(this, null, 20);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Opening referral details pairs an UpdateStateLambda reducer with a
        // SelectItemContinuation effect.
        holder = new StateHolder(intentFlow(OpenReferralDetailsProperty.instance));
        holder.reducer = new UpdateStateLambda(3, null, 0);
        holder.effect = new SelectItemContinuation(this, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Closing copier details pairs a state reducer with StatisticsEffectHandler mode 8.
        holder = new StateHolder(intentFlow(CloseCopierDetailsProperty.instance));
        holder.reducer = new CopyStateSuspend(3, null, 0);
        holder.effect = new StatisticsEffectHandler(this, null, 8);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Opening now-copying, history and partners each use a StatisticsEffectHandler with its
        // own mode and no reducer.
        holder = new StateHolder(intentFlow(OpenNowCopyingProperty.instance));
        holder.effect = new StatisticsEffectHandler(this, null, 5);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(intentFlow(OpenCopyingHistoryProperty.instance));
        holder.effect = new StatisticsEffectHandler(this, null, 6);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(intentFlow(OpenCopyingPartnersProperty.instance));
        holder.effect = new StatisticsEffectHandler(this, null, 7);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(intentFlow(NavigateBackProperty.instance));
        holder.effect = new StatisticsEffectHandler(this, null, 3);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Runs CopyingSuspendAction mode 1, which may set copyingEnabled and then emits the
        // current statistic tab.
        holder = new StateHolder(intentFlow(OpenAllStatisticProperty.instance));
        holder.effect = new CopyingSuspendAction(this, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // ChangeData runs StatisticsEffectHandler mode 4, with no reducer of its own.
        holder = new StateHolder(intentFlow(ChangeDataProperty.instance));
        holder.effect = new StatisticsEffectHandler(this, null, 4);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Unlike the intent flows above, these sources carry data: the wallet job and the
        // repository's stats flow, each with its own ReducerCoroutine mode.
        holder = new StateHolder(this.wallet.job);
        holder.reducer = new ReducerCoroutine(3, null, 17);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.repository.statsFlow);
        holder.reducer = new ReducerCoroutine(3, null, 18);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Feeds balanceFlow and accountsFlow, together with ReducerCoroutine mode 11, into one
        // FlowCombiner source whose values TradeStateReducer applies to the state.
        FlowCombiner tradeSource = new FlowCombiner(
                this.repository.balanceFlow,
                this.repository.accountsFlow,
                new ReducerCoroutine(3, null, 11),
                1
        );
        holder = new StateHolder(tradeSource);
        holder.reducer = new TradeStateReducer(this, null, 12);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Orders go through ReducerCoroutine mode 12, a different mode from the 11 used inside the
        // combiner.
        holder = new StateHolder(this.repository.ordersFlow);
        holder.reducer = new ReducerCoroutine(3, null, 12);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Sharing the link runs a CoroutineLambda effect built with this view model.
        holder = new StateHolder(intentFlow(ShareLinkProperty.instance));
        holder.effect = new CoroutineLambda(this, null, 8);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Runs CopyingSuspendAction mode 0, which sends to updatesState or subscriptionState
        // depending on whether the selected copier is open.
        holder = new StateHolder(intentFlow(ChangeCopyingStatusRef.CHANGE_COPYING_STATUS));
        holder.effect = new CopyingSuspendAction(this, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Reduce-only, using ReducerCoroutine mode 13.
        holder = new StateHolder(intentFlow(ChangeStatisticTabRef.CHANGE_STATISTIC_TAB));
        holder.reducer = new ReducerCoroutine(3, null, 13);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Changing the tab both runs an effect and reduces the state.
        holder = new StateHolder(intentFlow(ChangeTabRef.CHANGE_TAB));
        holder.effect = new BranchSuspendLambda(this, null, 18);
        holder.reducer = new ReducerCoroutine(3, null, 14);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Referral program tab changes are reduce-only.
        holder = new StateHolder(intentFlow(ChangeReferralProgramTabProperty.INSTANCE));
        holder.reducer = new ReducerCoroutine(3, null, 15);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Paging and the reset and confirm-reset intents use StatisticsEffectHandler modes 0, 1
        // and 2.
        holder = new StateHolder(intentFlow(RequestNextPageProperty.INSTANCE));
        holder.effect = new StatisticsEffectHandler(this, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(intentFlow(ResetStatisticsProperty.instance));
        holder.effect = new StatisticsEffectHandler(this, null, 1);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(intentFlow(ConfirmResetStatisticsProperty.instance));
        holder.effect = new StatisticsEffectHandler(this, null, 2);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Opening copying from history uses WidgetHistorySync mode 0; opening partner details uses
        // mode 1 of the same class.
        holder = new StateHolder(intentFlow(OpenCopyingFromHistoryProperty.instance));
        holder.effect = new WidgetHistorySync(this, null, 0);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Binds updatesState, the target that CopyingSuspendAction mode 0 sends to when the
        // selected copier is open.
        IntentBinder.bind(
                spec,
                this.repository.updatesState,
                null,
                new LambdaSwitch(28),
                null,
                new StateUpdater(0, (byte) 0),
                new ComposeContentLambda(20),
                null,
                74
        );

        // Same binding for subscriptionState, the other target of mode 0, with StateUpdater 1 and
        // ComposeContentLambda 21.
        IntentBinder.bind(
                spec,
                this.repository.subscriptionState,
                null,
                new LambdaSwitch(28),
                null,
                new StateUpdater(1, (byte) 0),
                new ComposeContentLambda(21),
                null,
                74
        );

        // Profile data reaches the state through ReducerCoroutine mode 16.
        holder = new StateHolder(this.repository.profileFlow);
        holder.reducer = new ReducerCoroutine(3, null, 16);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(intentFlow(OpenHistoryDetailsProperty.instance));
        holder.effect = new BranchSuspendLambda(this, null, 19);
        existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.newListFor(handlers, stateClass) : existing)).add(holder);

        // Sort, time range and dismissal states each get a primary handler with their own
        // DispatchFunction1 and StateUpdater modes and an ActionLambda wrapped in e4_2.
        HandlerRegistry.addPrimaryHandler(
                spec,
                this.repository.sortState,
                new DispatchFunction1(24),
                new StateUpdater(2, (byte) 0),
                new e4_2(new ActionLambda(this, 0)),
                48
        );
        HandlerRegistry.addPrimaryHandler(
                spec,
                this.repository.selectedTimeRange,
                new DispatchFunction1(25),
                new StateUpdater(3, (byte) 0),
                new e4_2(new ActionLambda(this, 2)),
                32
        );
        HandlerRegistry.addPrimaryHandler(
                spec,
                this.repository.dismissState,
                new DispatchFunction1(26),
                new StateUpdater(4, (byte) 0),
                new e4_2(new ActionLambda(this, 3)),
                48
        );
        // The search query is the only secondary handler here. It is also the only one given an
        // error mapper, quateVelErrorMapper, passed as a method reference.
        HandlerRegistry.addSecondaryHandler(
                spec,
                this.repository.searchQuery,
                new DispatchFunction1(27),
                new StateUpdater(5, (byte) 0),
                new e4_2(
                        new ActionLambda(this, 4),
                        new DispatchReference(1, this, CopyingViewModel.class, "quateVelErrorMapper", "quateVelErrorMapper(Ljava/lang/Throwable;)Lcom/garmetor/core/ui/content/UiError;", 0, 9)
                ),
                32
        );
        // The unfollow binding places StateUpdater and LambdaSwitch in the opposite argument
        // positions from the two earlier IntentBinder calls.
        IntentBinder.bind(
                spec,
                this.repository.unfollowState,
                null,
                new StateUpdater(6, (byte) 0),
                null,
                new LambdaSwitch(29),
                new ComposeContentLambda(19),
                null,
                74
        );

        // Must come last, because the graph is built from the spec as it has been registered up to
        // this point.
        return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
    }

    @Override
    public final MviIntentHolder getIntentFactory() {
        // Returns the same StatisticsIntentFactories on every call.
        return this.intents;
    }

    @Override
    public final boolean isCopyingAllowed() {
        // True whenever alwaysEnabled is set. Otherwise it unboxes the current copyingEnabled
        // value, which throws NullPointerException if the flow holds null.
        return alwaysEnabled || ((Boolean) this.copyingEnabled.getValue()).booleanValue();
    }
}
