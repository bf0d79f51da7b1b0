/*
 * Builds the deposit screen's state machine around a single DepositViewState class.
 * buildStateMachine seeds an initial state, registers transitions fed by intents and by the
 * repository's resources and settings flows, binds screen-level handlers, and turns the builder
 * into a SingleStateFlow. Reducers update the state from flow values, while the navigate-back and
 * deposit transitions run AmountCoroutine actions in modes 1 and 0. The constructor creates the
 * intents object once and getIntents returns it, so intentFlow lookups and the property references
 * read the same factories.
 */
package app.deposit4;

import app.chart.flow.ReducerLambda;

import app.collections.EmptyList;

import app.common.util.NumericFieldKt;

import app.coroutine.BasePresenter;

import app.coroutine2.MapUtils;

import app.dashboard.MultiStepSuspendLambda;

import app.dashboard.StateUpdateLambda;

import app.flows.Flow;
import app.flows.FlowUtils;
import app.flows.MergedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flows.SharedFlow;

import app.flows.internal.CoroutineDispatcherRef;

import app.flowutil.FlowUtilsKt;

import app.instrument.detail.ScreenLambda;

import app.intents.MviIntentHolder;

import app.lookup.PaymentViewModel;

import app.reflect.Reflections;

import app.startup.InitialLoadLambda;

import app.statebuilder.MachineBuilder;

import app.tradehistory.ComposeLambda;

import app.transitions.MachineConfig;
import app.transitions.SingleStateFlow;
import app.transitions.TransitionDefinition;

import app.ui2.TransitionKt;

import app.viewmodel.IntentBinder;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import trader.profile.QuateVelViewModel;

import twofactor.ComposeLambdaDispatcher;

public final class DepositPresenter extends BasePresenter {
   public final DepositIntents intents;
   public final PaymentViewModel screenDeps;
   public final QuateVelViewModel repository;

   public DepositPresenter(PaymentViewModel screenDeps, QuateVelViewModel repository) {
      this.screenDeps = screenDeps;
      this.repository = repository;
      this.intents = new DepositIntents();
   }

   @Override
   public final SingleStateFlow buildStateMachine() {
      KClass stateClass;
      // This KClass is the key for every transition list below, so all transitions apply to the
      // one state class.
      MachineBuilder builder = new MachineBuilder(stateClass = Reflections.factory.kotlinClassOf(DepositViewState.class));
      // The starting amount is 1000 at scale 2, which gives the text value of 1000.00; the other
      // fields start as null, false or an empty list.
      DepositViewState initialState = new DepositViewState(null, false, null, NumericFieldKt.toTextFieldValue(new BigDecimal("1000").setScale(2)), EmptyList.INSTANCE, false);
      InitialLoadLambda onStart = new InitialLoadLambda(this, null, 21);
      // initial pairs the starting state with a lambda that runs when the machine starts.
      builder.initial = new Pair<>(initialState, onStart);
      // every transition is appended to the list kept for the state class
      SharedFlow navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
      TransitionDefinition navigateBack = new TransitionDefinition(navigateBackFlow);
      navigateBack.action = new AmountCoroutine(this, null, 1);
      // Each lookup below follows the same pattern: MapUtils.newListFor supplies a list the first
      // time the key is absent, and later lookups reuse it.
      LinkedHashMap transitions = (LinkedHashMap)builder.transitions;
      Object navigateBackList = transitions.get(stateClass);
      ((List)(navigateBackList == null ? MapUtils.newListFor(transitions, stateClass) : navigateBackList)).add(navigateBack);
      QuateVelViewModel repository = this.repository;
      MutableStateFlow resources = repository.resources;
      CoroutineDispatcherRef settings = repository.settings;
      TransitionDefinition resourcesTransition = new TransitionDefinition(resources);
      resourcesTransition.reducer = new StateUpdateLambda(3, null, 7);
      Object resourcesList = transitions.get(stateClass);
      ((List)(resourcesList == null ? MapUtils.newListFor(transitions, stateClass) : resourcesList)).add(resourcesTransition);
      TransitionDefinition settingsTransition = new TransitionDefinition(settings);
      settingsTransition.reducer = new StateUpdateLambda(3, null, 8);
      Object settingsList = transitions.get(stateClass);
      ((List)(settingsList == null ? MapUtils.newListFor(transitions, stateClass) : settingsList)).add(settingsTransition);
      // settings feeds two transitions: the raw value goes through one reducer, and a mapped value
      // goes through another.
      Flow mappedSettings = FlowUtilsKt.mapFlow(settings, new MultiStepSuspendLambda(2, null, 3));
      TransitionDefinition mappedSettingsTransition = new TransitionDefinition(mappedSettings);
      mappedSettingsTransition.reducer = new StateUpdateLambda(3, null, 9);
      Object mappedSettingsList = transitions.get(stateClass);
      ((List)(mappedSettingsList == null ? MapUtils.newListFor(transitions, stateClass) : mappedSettingsList)).add(mappedSettingsTransition);
      SharedFlow changeAmountFlow = intentFlow(ChangeAmountProperty.INSTANCE);
      TransitionDefinition changeAmount = new TransitionDefinition(changeAmountFlow);
      changeAmount.reducer = new StateUpdateLambda(3, null, 10);
      Object changeAmountList = transitions.get(stateClass);
      ((List)(changeAmountList == null ? MapUtils.newListFor(transitions, stateClass) : changeAmountList)).add(changeAmount);
      // Confirm and deposit intents share one reducer through a merged flow, and deposit also gets
      // its own action transition below, so a deposit intent reaches both.
      MergedFlow confirmOrDepositFlow = FlowUtils.merge(intentFlow(ConfirmInputProperty.INSTANCE), intentFlow(DepositProperty.INSTANCE));
      TransitionDefinition confirmOrDeposit = new TransitionDefinition(confirmOrDepositFlow);
      confirmOrDeposit.reducer = new ReducerLambda(3, null, 18);
      Object confirmOrDepositList = transitions.get(stateClass);
      ((List)(confirmOrDepositList == null ? MapUtils.newListFor(transitions, stateClass) : confirmOrDepositList)).add(confirmOrDeposit);
      SharedFlow depositFlow = intentFlow(DepositIntentProperty.INSTANCE);
      TransitionDefinition deposit = new TransitionDefinition(depositFlow);
      deposit.action = new AmountCoroutine(this, null, 0);
      Object depositList = transitions.get(stateClass);
      ((List)(depositList == null ? MapUtils.newListFor(transitions, stateClass) : depositList)).add(deposit);
      // Binds the screen's query and presenter-owned lambdas into the builder before the graph is
      // built.
      IntentBinder.bind(builder, this.screenDeps.query, new ScreenLambda(4, this), null, null, new ComposeLambdaDispatcher(18), new ComposeLambda(10, this), new ComposeLambdaDispatcher(19),
            12);
      MachineConfig config = TransitionKt.buildTransitionGraph(builder);
      return new SingleStateFlow(config);
   }

   @Override
   public final MviIntentHolder getIntents() {
      return this.intents;
   }
}
