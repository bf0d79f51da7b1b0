/*
 * Builds the create-chat state machine around the single ContentLambdaTwo state, starting from
 * ContentLambdaTwo.INSTANCE with no initial action. Each of the three intents gets a StateHolder
 * on its intentFlow with a CreateGroupActionLambda as pendingState, and the holders are appended
 * in order to the list kept under the state class in spec.transitions.
 */
package chat.groups;

import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.mvi.MviIntentHolder;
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

public final class CreateChatViewModel extends ViewModel {
	public final CreateChatIntents intents = new CreateChatIntents();

	@Override
	public final MviIntentHolder intentHolder() {
		return this.intents;
	}

	@Override
	public final MachineFlow buildMachine() {
		KClass stateClass = j0_2.a.b(ContentLambdaTwo.class);
		ScreenSpec spec = new ScreenSpec(stateClass);
		spec.initial = new Pair<>(ContentLambdaTwo.INSTANCE, null);

		n1_2 flow = this.intentFlow(NavigateBackProperty.INSTANCE);
		StateHolder holder = new StateHolder(flow);
		// Branch 0 makes the lambda call navigateBack, while branches 1 and 2 send ChatScope.Chat
		// and ChatScope.Channel, so each branch id must stay paired with its intent.
		holder.pendingState = new CreateGroupActionLambda(this, null, 0);
		LinkedHashMap transitions = (LinkedHashMap)spec.transitions;
		Object list = transitions.get(stateClass);
		// The list is created only on the first add; the later blocks find it and append to it.
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(CreateGroupProperty.INSTANCE);
		holder = new StateHolder(flow);
		holder.pendingState = new CreateGroupActionLambda(this, null, 1);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		flow = this.intentFlow(CreateChannelProperty.INSTANCE);
		holder = new StateHolder(flow);
		holder.pendingState = new CreateGroupActionLambda(this, null, 2);
		list = transitions.get(stateClass);
		if (list == null) {
			list = MapUtils.putNewList(transitions, stateClass);
		}

		((Collection)((List)list)).add(holder);

		return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
	}
}
