/*
 * Runs one of five view-model actions chosen by label. Apart from casting the first two arguments,
 * invoke uses only the continuation in the fourth; it builds a fresh instance with the same label
 * and runs it at once. Label 0 refreshes the view model, 1 opens the picker for its current
 * pickFileId, 2 resets the picker and empties the attachment list, 3 shows a report-sent snackbar,
 * and label 4 or any other value rewrites the list state through ChatListState.copy. No branch
 * suspends, and each returns Unit.
 */
package app.chat5;

import app.attachment.PickerState2;

import app.attachment.PickerViewModel;

import app.feedback2.SnackbarContent;

import app.ui2.StatusFilters;

import chat.ChatAttachmentsState;

import chat.ChatListState;

import com.litefinance.cabinet.R;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatRoomViewModelCoroutine extends SuspendLambda implements Function4 {
    // Selects which of the merged lambda bodies this instance runs
    public final int label;
    public final AccessibilityCallback viewModel;

    /**
     * Arity 4 matches Function4; label and viewModel are copied into every instance that invoke
     * creates.
     */
    public ChatRoomViewModelCoroutine(int i, AccessibilityCallback viewModel, Continuation completion) {
        super(4, completion);
        this.label = i;
        this.viewModel = viewModel;
    }

    /**
     * The first two arguments are cast to ChatViewState, so other types throw ClassCastException;
     * the third is never read.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.label;
        ChatViewState viewState = (ChatViewState) p1;
        ChatViewState viewState2 = (ChatViewState) p2;
        ChatRoomViewModelCoroutine ctxVm;

        switch (i) {
            case 0:
                ctxVm = new ChatRoomViewModelCoroutine(0, this.viewModel, (Continuation) p4);
                return ctxVm.invokeSuspend(Unit.INSTANCE);
            case 1:
                ctxVm = new ChatRoomViewModelCoroutine(this.label, this.viewModel, (Continuation) p4);
                return ctxVm.invokeSuspend(Unit.INSTANCE);
            case 2:
                ctxVm = new ChatRoomViewModelCoroutine(this.label, viewModel, (Continuation) p4);
                return ctxVm.invokeSuspend(Unit.INSTANCE);
            case 3:
                ctxVm = new ChatRoomViewModelCoroutine(this.label, viewModel, (Continuation) p4);
                return ctxVm.invokeSuspend(Unit.INSTANCE);
            default:
                ctxVm = new ChatRoomViewModelCoroutine(this.label, viewModel, (Continuation) p4);
                return ctxVm.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        AccessibilityCallback vm = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                vm.refresh();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PickerViewModel pickerViewModel = vm.picker;
                // pickFileId is read from the picker's state flow at the moment of the call, so it
                // uses whatever value that flow holds now.
                pickerViewModel.pickerConfig.open(((PickerState2) pickerViewModel.mutableState.getValue()).pickFileId);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The picker reset runs first, then the interactor's attachment list is replaced
                // with EmptyList.
                vm.picker.reset();
                MutableStateFlow mutableStateFlow = vm.interactor.attachments.state;
                // Clear the attachments, retrying until the compare-and-set wins
                Object value;
                // compareAndSet fails if another writer changed the flow after getValue, and the
                // copy is then rebuilt from the newer value. Without the loop, either that
                // writer's change or this clear could be lost.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ChatAttachmentsState.copy((ChatAttachmentsState) value, EmptyList.INSTANCE, null, 2)));
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons binaryCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The snackbar text comes from the chatRoom_reportSent string resource, wrapped by
                // StatusFilters.singleFilter.
                vm.showSnackbar(new SnackbarContent(StatusFilters.singleFilter(R.string.chatRoom_reportSent), null, null, 62));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons binaryCoroutine4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = vm.interactor.listState;
                Object listValue;
                // Same retry pattern as the attachments branch, here applied to the interactor's
                // list state.
                do {
                    listValue = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(listValue, ChatListState.copy((ChatListState) listValue, null, null, null, false, 11)));
                return Unit.INSTANCE;
        }
    }

}
