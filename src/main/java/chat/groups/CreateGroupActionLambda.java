/*
 * Suspend action for the create-chat intents that chooses its work by the branch field. invoke
 * ignores the states and payload, builds a fresh instance for that branch with the same view model
 * and the supplied continuation, and runs invokeSuspend on it. invokeSuspend calls navigateBack
 * for 0, sends ChatScope.Chat for 1 and sends ChatScope.Channel for any other value.
 */
package chat.groups;

import app.chat3.ChatScope;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import r70.p_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CreateGroupActionLambda extends i_2 implements m_2 {
	public final int branch;
	public final CreateChatViewModel viewModel;

	public CreateGroupActionLambda(CreateChatViewModel viewModel, a_2 continuation, int branch) {
		this.branch = branch;
		this.viewModel = viewModel;
		super(4, continuation);
	}

	@Override
	public final Object invoke(Object oldState, Object newState, Object payload, Object cont) {
		int branch = this.branch;
		ContentLambdaTwo viewState = (ContentLambdaTwo)oldState;
		ContentLambdaTwo nextState = (ContentLambdaTwo)newState;
		Object invocation = payload;
		a_2 continuation = (a_2)cont;
		switch(branch) {
			case 0: {
				return new CreateGroupActionLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.a);
			}
			case 1: {
				return new CreateGroupActionLambda(this.viewModel, continuation, 1).invokeSuspend(Unit.a);
			}
			// Any branch value other than 0 or 1 lands here, not only 2.
			default: {
				return new CreateGroupActionLambda(this.viewModel, continuation, 2).invokeSuspend(Unit.a);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		// Never returned: every branch finishes without suspending and returns Unit.a.
		kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		switch(this.branch) {
			case 0: {
				p_2.a($result);
				this.viewModel.navigateBack();
				return Unit.a;
			}
			case 1: {
				p_2.a($result);
				this.viewModel.sendEvent(ChatScope.Chat);
				return Unit.a;
			}
			default: {
				p_2.a($result);
				this.viewModel.sendEvent(ChatScope.Channel);
				return Unit.a;
			}
		}
	}
}
