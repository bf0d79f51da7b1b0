/*
 * Three suspend actions on a ChatRoomViewModel, chosen by variant, none of which suspends or reads
 * its incoming element. Variant 0 passes null to selectedRoomState.o, variant 1 passes false to
 * mutableMuted.p, and variant 2 sends the chat_room_list socket event. create copies the variant
 * and view model into a new instance bound to the given continuation, and invoke builds that
 * instance and runs invokeSuspend on it at once.
 */
package chat;

import app.chat2.ChatMessageRepository;
import app.chat3.ChatRoomMessages;

import cache.model.RoomId;

import jb0.z1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChatRoomActionLambda extends SuspendLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final ChatRoomViewModel viewModel;

    /**
     * Any variant value other than 0 or 1 runs the last body in invokeSuspend.
     */
    public ChatRoomActionLambda(int i11, ChatRoomViewModel chatRoomViewModel, Continuation continuation) {
        super(2, continuation);
        this.variant = i11;
        this.viewModel = chatRoomViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i11 = this.variant;
        ChatRoomViewModel chatRoomViewModel = this.viewModel;
        switch (i11) {
            case 0:
                return new ChatRoomActionLambda(0, chatRoomViewModel, continuation);
            case 1:
                return new ChatRoomActionLambda(1, chatRoomViewModel, continuation);
            default:
                return new ChatRoomActionLambda(2, chatRoomViewModel, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ChatRoomActionLambda) create((ChatRoomMessages) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                long j11 = ((RoomId) obj).value;
                Continuation continuation = (Continuation) obj2;
                // Builds the instance directly rather than through create. The result is the same
                // as create with variant 1.
                return new ChatRoomActionLambda(1, this.viewModel, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChatRoomActionLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i11 = this.variant;
        ChatRoomViewModel chatRoomViewModel = this.viewModel;
        switch (i11) {
            case 0:
                // On the invoke path the resume value is Unit, so nothing is thrown here.
                ResultKt.throwOnFailure(obj);
                // null is also the value that selectedRoomState starts with in the view model
                // constructor.
                chatRoomViewModel.selectedRoomState.o(null);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                z1_2 mutableStateFlow = chatRoomViewModel.mutableMuted;
                Boolean bool = Boolean.FALSE;
                // Puts back false, the value mutableMuted starts with, with null as the first
                // argument.
                mutableStateFlow.p(null, bool);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ((ChatMessageRepository) chatRoomViewModel.deps).socket.sendEvent("chat_room_list");
                return Unit.INSTANCE;
        }
    }
}
