/*
 * Builds the state machine for an instruments and analytics screen. It starts from a ViewState
 * whose tab is Favorite or AllMarket, chosen by favoritesOnly. It then registers holders that tie
 * user intents, settings flows and repository flows to handlers, and compiles the spec into a
 * transition graph. Intents come from the ZalmeVikSettings holder this model owns, exposed through
 * getIntentHolder. Several effect handlers are built with this model as an argument, so they can
 * reach its repository, settings and flag resolver.
 */
package analytics5;

import app.ui2.Surface2;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import app.runtime.Reflection;

import app.coroutine.ViewModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.flow.Flow;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.ResponseCompanion;

import app.collections.MapDefaults;

import app.dashboard.StateUpdateLambda;
import app.dashboard.SuspendEffectLambda;

import app.common.ScreenSpec;

import markets.AnalyticsTab;
import markets.Popularity;
import markets.TimeFrame;

import app.menu.Currency2;

import app.chart.flow2.SuspendTaskLambda;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.auth.remote.FlowCombiner;

import app.sync.work.SettingsStore;

import app.continuation2.FlagResolver;

import app.analytics2.PrivacyScreenViewModel;

import app.compose.lambdas.SuspendActionHandler;

import app.compose4.ValueMapper;

import app.login.DispatchFunction;

import app.tradehistory.TradeHistoryLambda;

import lorlato.HandlerRegistry;

import app.form4.ScreenEffectCoroutine;

import app.mvi.MviIntentHolder;

public final class InstrumentsScreenModel extends ViewModel {
   public final SettingsStore resourceProvider;
   public final PrivacyScreenViewModel tabsRepository;
   public final FlagResolver flagResolver;
   /**
    * Chooses the starting tab: true starts on Favorite, false on AllMarket.
    */
   public final boolean favoritesOnly;
   /**
    * A fresh holder is created for each model, so intent factories are not shared between model
    * instances.
    */
   public final ZalmeVikSettings intents;

   public InstrumentsScreenModel(PrivacyScreenViewModel tabsRepository, SettingsStore resourceProvider, FlagResolver flagResolver, boolean favoritesOnly) {
      super();
      this.tabsRepository = tabsRepository;
      this.resourceProvider = resourceProvider;
      this.flagResolver = flagResolver;
      this.favoritesOnly = favoritesOnly;
      this.intents = new ZalmeVikSettings();
   }

   @Override
   public MviIntentHolder getIntentHolder() {
      return this.intents;
   }

   @Override
   public MachineFlow buildMachineFlow() {
      // The ViewState class object serves both to build the spec and as the key for every handler
      // list registered below.
      KClass stateClass = Reflection.factory.getOrCreateKotlinClass(ViewState.class);
      ScreenSpec spec = new ScreenSpec(stateClass);
      // entries is read as a map from state class to a list of holders, and the same map is
      // mutated by every registration below.
      Map initialState = (Map)spec.entries;
      AnalyticsTab tab = this.favoritesOnly ? AnalyticsTab.Favorite : AnalyticsTab.AllMarket;
      // The initial value pairs the starting state with a startup task built from this model. The
      // state has the default currency, the chosen tab, the default sort, four empty maps, null in
      // the eighth slot, Today, Popular, two false flags and the Period sort kind.
      Pair initial = new Pair(
         new ViewState(
            Currency2.DEFAULT, tab, AnalyticsTab.defaultSort, MapDefaults.emptyMap(), MapDefaults.emptyMap(), MapDefaults.emptyMap(), MapDefaults.emptyMap(), null,
            TimeFrame.Today, Popularity.Popular, false, SortKind.Period, false
         ),
         new SuspendTaskLambda(this, null, 12)
      );
      spec.initial = initial;

      // Each holder is appended to the handler list registered for the state class
      StateHolder holder = new StateHolder(flowOf(NavigateBackProperty.instance));
      // Holders set pendingState, activeState or both. The pending handlers here take this model
      // as an argument, while the active ones do not.
      holder.pendingState = new ScreenEffectCoroutine(this, null, 21);
      Object handlers = initialState.get(stateClass);
      // The lookup and create step is repeated before every add, so a holder still lands in a list
      // if no earlier step has created one.
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      // The theme and balance flows from the settings store each feed a holder with only an
      // activeState and no pending effect.
      SettingsStore settings = this.resourceProvider;
      holder = new StateHolder(settings.themeFlow);
      holder.activeState = new AppContainer(3, null, 2);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(settings.balanceFlow);
      holder.activeState = new AppContainer(3, null, 3);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(flowOf(ShowSelectorProperty.instance));
      holder.activeState = new AppContainer(3, null, 4);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(flowOf(HideSelectorProperty.instance));
      holder.activeState = new AmountLabelLambda(3, null, 2);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      // Sort-period, tab and all-analytics intents set both a pending effect bound to this model
      // and an active state handler.
      holder = new StateHolder(flowOf(ChangeSortPeriodRef.instance));
      holder.pendingState = new SuspendEffectLambda(this, null, 16);
      holder.activeState = new AmountLabelLambda(3, null, 0);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(flowOf(ChangeTabRef.instance));
      holder.pendingState = new SuspendEffectLambda(this, null, 17);
      holder.activeState = new AmountLabelLambda(3, null, 1);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      // The all-instruments and details intents, including the sort-type intent, register only a
      // pending handler, with no activeState.
      holder = new StateHolder(flowOf(OpenAllInstrumentsRef.instance));
      holder.pendingState = new SuspendActionHandler(this, null, 25);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(flowOf(OpenAllAnalyticsRef.instance));
      holder.activeState = new StateUpdateLambda(3, null, 29);
      holder.pendingState = new SuspendEffectLambda(this, null, 18);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      // The content and links flows both come from the tabs repository.
      PrivacyScreenViewModel tabs = this.tabsRepository;
      holder = new StateHolder(tabs.contentFlow);
      holder.activeState = new AppContainer(3, null, 0);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      Flow links = tabs.linksFlow;
      Flow flags = Surface2.observeFlow(this.flagResolver);
      // The links flow is joined with the flag resolver's observed flow, so a single holder sees
      // both sources.
      holder = new StateHolder(new FlowCombiner(links, flags, DormantOption.DEFAULT, 1));
      holder.activeState = new AppContainer(3, null, 1);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(flowOf(OpenAnalyticsDetailsRef.instance));
      holder.pendingState = new SuspendEffectLambda(this, null, 19);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(flowOf(ChangeSortTypeRef.instance));
      holder.pendingState = new SuspendEffectLambda(this, null, 20);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      holder = new StateHolder(flowOf(OpenInstrumentDetailsProperty.instance));
      holder.pendingState = new SuspendEffectLambda(this, null, 21);
      handlers = initialState.get(stateClass);
      if (handlers == null) {
         handlers = ResponseCompanion.createList(initialState, stateClass);
      }

      ((Collection)((List)handlers)).add(holder);
      // The repository's screen state is registered through the secondary-handler path rather than
      // a StateHolder. It passes a mapper, a dispatch function and a trade-history lambda bound to
      // this model.
      HandlerRegistry.addSecondaryHandler(spec, tabs.screenState, new ValueMapper(26), new DispatchFunction(8), new e4_2(new TradeHistoryLambda(11, this)), 48);
      // The graph is built from spec as it stands at this point, after the initial value and every
      // holder have been set.
      MachineConfig config = TransitionKt.buildTransitionGraph(spec);
      return new MachineFlow(config);
   }
}
