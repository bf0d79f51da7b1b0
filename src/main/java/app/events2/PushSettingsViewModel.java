/*
 * Builds the push settings state machine: buildMachine seeds a ScreenSpec for the single
 * PushSettingsViewState class with Composer.Combined and no initial action, then adds one
 * StateHolder per intent of the intents field. Each holder wraps the flow intentFlow returns for a
 * property reference and is appended to the list kept in spec.transitions under that state class.
 * Five intents get a RequestDispatchCoroutine as pendingState, sendPush gets an
 * ActionSuspendLambda, and selectPushType alone sets activeState with a ReducerLambda. The
 * finished spec becomes a graph wrapped in MachineFlow.
 */
package app.events2;

import app.chat4.ActionSuspendLambda;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.mvi.MviIntentHolder;
import testpush.TestPushApi;
import app.trading.listener.TradingListenerImpl;
import app.trading.nav.TradingListener;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.filter.ReducerLambda;
import app.ui2.TransitionKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class PushSettingsViewModel extends ViewModel {
	public final TestPushApi router;
	public final TradingListener bridge;
	/**
	 * Created with the view model and returned by intentHolder, so the flows built below come from
	 * this instance's factories.
	 */
	public final PushSettingsIntents intents = new PushSettingsIntents();

	public PushSettingsViewModel(TradingListenerImpl bridge, TestPushApi router) {
		super();
		this.bridge = bridge;
		this.router = router;
	}

	@Override
	public final MviIntentHolder intentHolder() {
		return this.intents;
	}

	@Override
	public final MachineFlow buildMachine() {
		KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PushSettingsViewState.class);
		ScreenSpec spec = new ScreenSpec(stateClass);
		spec.initial = new Pair<>(new PushSettingsViewState(Composer.Combined), null);

		n1_2 flow = this.intentFlow(NavigateBackProperty.INSTANCE);
		StateHolder holder = new StateHolder(flow);
		holder.pendingState = new RequestDispatchCoroutine(this, null, 1);
		// Before each add the list is looked up and created by MapUtils.putNewList only if
		// missing, so the first holder creates it and the other six append to it.
		LinkedHashMap transitions = (LinkedHashMap)spec.transitions;
		Object list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(OpenFeaturesProperty.INSTANCE);
		holder = new StateHolder(flow);
		holder.pendingState = new RequestDispatchCoroutine(this, null, 2);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(OpenEnvironmentsProperty.INSTANCE);
		holder = new StateHolder(flow);
		holder.pendingState = new RequestDispatchCoroutine(this, null, 3);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(OpenSessionTokensProperty.INSTANCE);
		holder = new StateHolder(flow);
		holder.pendingState = new RequestDispatchCoroutine(this, null, 4);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(OpenNewYearContestProperty.INSTANCE);
		holder = new StateHolder(flow);
		// openNewYearContest gets branch 0 while the earlier intents use 1 to 4, so moving a block
		// must keep each branch id with its intent.
		holder.pendingState = new RequestDispatchCoroutine(this, null, 0);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(SendPushProperty.INSTANCE);
		holder = new StateHolder(flow);
		holder.pendingState = new ActionSuspendLambda(this, null, 17);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(SelectPushTypeProperty.INSTANCE);
		holder = new StateHolder(flow);
		// Unlike the other six holders, this one sets activeState rather than pendingState, and
		// its ReducerLambda receives no reference to this view model.
		holder.activeState = new ReducerLambda(3, null, 14);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
	}
}
