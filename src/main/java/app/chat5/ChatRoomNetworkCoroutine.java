/*
 * Runs one of four chat actions, chosen by label, each keyed by a long id unwrapped from the third
 * argument. invoke builds a fresh instance that holds the id and immediately calls invokeSuspend,
 * which never suspends and returns Unit. Label 0 passes the id to the interactor's selectUser.
 * Labels 1, 2 and any other value put the id into a JSONObject and emit it on the socket of the
 * interactor's repository as chat_room_read, chat_message_complaint or chat_message_delete.
 */
package app.chat5;

import app.chat2.ChatMessageRepository;

import app.chat3.MessageId;

import app.trading.AccountRepository;

import cache.model.RoomId;

import cache.model.UserId;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import org.json.JSONObject;

public final class ChatRoomNetworkCoroutine extends SuspendLambda implements Function4 {
    /**
     * Id unwrapped by invoke; it must be written on the new instance before invokeSuspend runs,
     * since that method reads it first thing.
     */
    public long targetId;

    // Selects which of the merged lambda bodies this instance runs
    public final int label;
    public final AccessibilityCallback viewModel;

    /**
     * Arity 4 matches Function4; completion receives the result when the body finishes.
     */
    public ChatRoomNetworkCoroutine(int i, AccessibilityCallback viewModel, Continuation completion) {
        super(4, completion);
        this.label = i;
        this.viewModel = viewModel;
    }

    /**
     * Each call builds a new instance, so concurrent invocations never share targetId. The first
     * two arguments are cast to ChatViewState, and the third must match the label's id type or
     * ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int i = this.label;
        ChatViewState arg1_ = (ChatViewState) arg1;
        ChatViewState arg2_ = (ChatViewState) arg2;
        ChatRoomNetworkCoroutine targetVm;

        switch (i) {
            case 0:
                // Label 0 expects a UserId; for example, a UserId with value 7 sets targetId to 7.
                long arg3_ = ((UserId) arg3).value;
                targetVm = new ChatRoomNetworkCoroutine(0, viewModel, (Continuation) arg4);
                targetVm.targetId = arg3_;
                return targetVm.invokeSuspend(Unit.INSTANCE);
            case 1:

                long arg3_1 = ((RoomId) arg3).value;
                targetVm = new ChatRoomNetworkCoroutine(this.label, this.viewModel, (Continuation) arg4);
                targetVm.targetId = arg3_1;
                return targetVm.invokeSuspend(Unit.INSTANCE);
            case 2:
                long arg3_2 = ((MessageId) arg3).value;
                targetVm = new ChatRoomNetworkCoroutine(this.label, viewModel, (Continuation) arg4);
                targetVm.targetId = arg3_2;
                return targetVm.invokeSuspend(Unit.INSTANCE);
            default:
                // Covers label 3 and any other value, reading a MessageId as label 2 does.
                long arg3_3 = ((MessageId) arg3).value;
                targetVm = new ChatRoomNetworkCoroutine(this.label, viewModel, (Continuation) arg4);
                targetVm.targetId = arg3_3;
                return targetVm.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * throwOnFailure rethrows if the incoming result holds a failure; each branch then runs
     * straight through without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        AccessibilityCallback accessibilityCallback = this.viewModel;
        switch (i) {
            case 0:
                long userId = this.targetId;
                CoroutineSingletons binaryCoroutine0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                accessibilityCallback.interactor.selectUser(userId);
                return Unit.INSTANCE;
            case 1:
                long roomId = this.targetId;
                CoroutineSingletons binaryCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The repository is cast to ChatMessageRepository, so another implementation
                // throws ClassCastException here.
                AccountRepository accountRepository = ((ChatMessageRepository) accessibilityCallback.interactor.repository).socket;
                JSONObject roomPayload = new JSONObject();
                // For roomId 42 the emitted payload is {"roomId":42}.
                roomPayload.put("roomId", roomId);
                Unit unit = Unit.INSTANCE;
                accountRepository.emit("chat_room_read", roomPayload);
                return unit;
            case 2:
                long complainedMessageId = this.targetId;
                CoroutineSingletons binaryCoroutine2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AccountRepository accountRepository2 = ((ChatMessageRepository) accessibilityCallback.interactor.repository).socket;
                JSONObject complaintPayload = new JSONObject();
                // Complaint and deletion both send the id under the messageId key; only the event
                // name tells them apart.
                complaintPayload.put("messageId", complainedMessageId);
                Unit unit2 = Unit.INSTANCE;
                accountRepository2.emit("chat_message_complaint", complaintPayload);
                return unit2;
            default:
                long deletedMessageId = this.targetId;
                CoroutineSingletons binaryCoroutine3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AccountRepository accountRepository3 = ((ChatMessageRepository) accessibilityCallback.interactor.repository).socket;
                JSONObject deletionPayload = new JSONObject();
                deletionPayload.put("messageId", deletedMessageId);
                Unit unit3 = Unit.INSTANCE;
                accountRepository3.emit("chat_message_delete", deletionPayload);
                return unit3;
        }
    }

}
