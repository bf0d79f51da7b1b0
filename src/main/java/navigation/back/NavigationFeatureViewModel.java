/*
 * State machine for a navigation screen built on NoOpViewModel, whose constructor receives the
 * resendState of the AuthViewModel passed in. buildMachine starts from a ContentLambdaTwo holding
 * Currency2.INSTANCE, paired with an ActionCoroutine instead of null, and registers a
 * ProcessingContinuation as pendingState for the back intent. It then passes the spec to
 * ScreenTransitions.setupScreen before the graph is built.
 */
package navigation.back;

import app.auth.keys.AuthKey;
import app.auth4.AuthViewModel;
import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.ui3.ContentLambda;
import app.common.ScreenSpec;
import app.ralvovo.ActionCoroutine;
import app.coroutine2.MapUtils;
import app.details.NoOpViewModel;
import app.details.ScreenTransitions;
import app.menu.Currency2;
import app.mvi.MviIntentHolder;
import app.screens2.ActionDispatcher;
import app.screens2.ValueMapper;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import f80.j0_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class NavigationFeatureViewModel extends NoOpViewModel {
	public final AuthViewModel config;
	public final AuthKey repository;
	public final NavigationIntents intents = new NavigationIntents();

	public NavigationFeatureViewModel(AuthKey repository, AuthViewModel config) {
		super(config.resendState);
		// config is read inside the super call, so a null config throws NullPointerException
		// before either field is assigned.
		this.repository = repository;
		this.config = config;
	}

	@Override
	public final MviIntentHolder intentHolder() {
		return this.intents;
	}

	@Override
	public final MachineFlow buildMachine() {
		KClass stateClass = j0_2.a.b(ContentLambdaTwo.class);
		ScreenSpec spec = new ScreenSpec(stateClass);
		spec.initial = new Pair<>(new ContentLambdaTwo(Currency2.INSTANCE), new ActionCoroutine(this, null, 23));

		n1_2 flow = this.intentFlow(NavigateBackRefProperty.INSTANCE);
		StateHolder holder = new StateHolder(flow);
		holder.pendingState = new ProcessingContinuation(this, null, 28);
		LinkedHashMap transitions = (LinkedHashMap)spec.transitions;
		Object list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		// Called before buildTransitionGraph, so the graph is built from the spec as setupScreen
		// leaves it.
		ScreenTransitions.setupScreen(this, spec, new ContentLambda(14), new ValueMapper(22), new ActionDispatcher(14, this), null, null, null, null, 248);

		return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
	}
}
