/*
 * Two suspend handlers for ChatRoomViewModel flows, picked by variant. Variant 0 takes a String,
 * calls f(null) on the view model's previous collectJob and stores a new job started with a
 * CoroutineTask for that string. Variant 1 takes a Pair and stores its ChatRoomSearchResult in
 * uiState as Success. create keeps the incoming element in L$0 for invokeSuspend to read, and
 * invoke builds that copy and runs it immediately.
 */
package chat;

import app.chat3.ChatRoomSearchResult;
import app.chat3.Success;

import app.coroutine.state.e0_2;
import app.coroutine.state.u1_2;

import jb0.z1_2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.content.CoroutineTask;

public final class SubscriptionLambda extends SuspendLambda implements Function2 {
    /**
     * Incoming element: a String for variant 0, a Pair for variant 1.
     */
    public Object L$0;
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final ChatRoomViewModel viewModel;

    public SubscriptionLambda(int i11, ChatRoomViewModel chatRoomViewModel, Continuation continuation) {
        super(2, continuation);
        this.variant = i11;
        this.viewModel = chatRoomViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant other than 0 becomes 1 in the copy.
        switch (this.variant) {
            case 0:
                SubscriptionLambda subscriptionLambda = new SubscriptionLambda(0, this.viewModel, continuation);
                subscriptionLambda.L$0 = obj;
                return subscriptionLambda;
            default:
                SubscriptionLambda subscriptionLambda2 = new SubscriptionLambda(1, this.viewModel, continuation);
                subscriptionLambda2.L$0 = obj;
                return subscriptionLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((SubscriptionLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SubscriptionLambda) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i11 = this.variant;
        ChatRoomViewModel chatRoomViewModel = this.viewModel;
        switch (i11) {
            case 0:
                String str = (String) this.L$0;
                ResultKt.throwOnFailure(obj);
                // Cancel the previous collection before starting a new one.
                u1_2 job = chatRoomViewModel.collectJob;
                if (job != null) {
                    job.f(null);
                }
                // Launched in the view model's scope. For example, with strings a then b, the job
                // for a gets f(null) before the job for b is stored.
                chatRoomViewModel.collectJob = e0_2.u((lb0.d_2) chatRoomViewModel.scope, null, null, new CoroutineTask(str, chatRoomViewModel, null, 2), 3);
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) this.L$0;
                ResultKt.throwOnFailure(obj);
                // Only the second component is used, and the String half is dropped.
                ChatRoomSearchResult chatRoomSearchResult = (ChatRoomSearchResult) pair.getSecond();
                z1_2 receiver = chatRoomViewModel.uiState;
                Object value;
                // Mask 13 (binary 1101) keeps fields one, three and four and puts Success(result)
                // in the second. The loop re-reads while n returns false.
                while (!receiver.n(value = receiver.getValue(), ChatListState.copy$default((ChatListState) value, null, new Success(chatRoomSearchResult), null, false, 13))) {
                }
                return Unit.INSTANCE;
        }
    }
}
