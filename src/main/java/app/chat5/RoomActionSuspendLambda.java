/*
 * Runs one of six chat-room actions, chosen by the label given at construction, against a
 * ChatViewState snapshot and the owning ChatRoomViewModel. invoke is the four-argument entry: it
 * builds a fresh instance with the same label and view model, stores the first argument as the
 * snapshot, and runs invokeSuspend at once. invokeSuspend then reads only the snapshot and the
 * view model, so the second and third arguments are ignored. The actions send a message, mark a
 * room read, save an image, dispatch a request for the chat user, open a user, and emit a block
 * switch over the socket.
 */
package app.chat5;

import app.attachment.PickerState2;
import app.attachment.PickerViewModel;
import app.chat2.ChatMessageRepository;
import app.chat3.ChatRoomDetails;
import app.chat3.ChatRoomMessage;
import app.chat3.ChatTargetType;
import app.chat3.ChatUser;
import app.chat3.MessageId;
import app.chat3.PersonalChat2;
import app.document.DownloadState;
import app.document.FileItem;
import app.trading.AccountRepository;
import app.ui2.ActionSender;
import chat.ChatListState;
import chat.ChatListViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import trader.request.QuateVelRequested;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import e80.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoomActionSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Selects the action: 0 to 4 each pick their own branch, and any other value runs the default
     * branch, which invoke always rebuilds with label 5.
     */
    public final int label;
    public final ChatRoomViewModel viewModel;
    /**
     * Set by invoke right after construction and read by invokeSuspend, so invokeSuspend must not
     * run on an instance before this is assigned.
     */
    public ChatViewState snapshot;

    public RoomActionSuspendLambda(final int i, final ChatRoomViewModel viewModel, final Continuation continuation) {
        // Arity 4 matches the Function4 interface; the continuation is passed through to
        // SuspendLambda unchanged.
        super(4, continuation);
        this.label = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        final int currentLabel = this.label;
        final ChatViewState chatViewState = (ChatViewState) p0;
        final ChatViewState chatViewState2 = (ChatViewState) p1;
        final Unit unit = Unit.INSTANCE;
        // All branches do the same work apart from the label they copy; case 0 differs only in
        // casting the third argument to List rather than Unit.
        switch (currentLabel) {
            case 0: {
                final List list = (List) p2;
                final Continuation continuation = (Continuation) p3;
                final RoomActionSuspendLambda lambda = new RoomActionSuspendLambda(0, viewModel, continuation);
                lambda.snapshot = chatViewState;
                // Unit is passed as the result, so throwOnFailure in invokeSuspend lets it
                // through.
                return lambda.invokeSuspend(unit);
            }
            case 1: {
                final Unit unit2 = (Unit) p2;
                final Continuation continuation = (Continuation) p3;
                final RoomActionSuspendLambda lambda = new RoomActionSuspendLambda(1, viewModel, continuation);
                lambda.snapshot = chatViewState;
                return lambda.invokeSuspend(unit);
            }
            case 2: {
                final Unit unit2 = (Unit) p2;
                final Continuation continuation = (Continuation) p3;
                final RoomActionSuspendLambda lambda = new RoomActionSuspendLambda(2, viewModel, continuation);
                lambda.snapshot = chatViewState;
                return lambda.invokeSuspend(unit);
            }
            case 3: {
                final Unit unit2 = (Unit) p2;
                final Continuation continuation = (Continuation) p3;
                final RoomActionSuspendLambda lambda = new RoomActionSuspendLambda(3, viewModel, continuation);
                lambda.snapshot = chatViewState;
                return lambda.invokeSuspend(unit);
            }
            case 4: {
                final Unit unit2 = (Unit) p2;
                final Continuation continuation = (Continuation) p3;
                final RoomActionSuspendLambda lambda = new RoomActionSuspendLambda(4, viewModel, continuation);
                lambda.snapshot = chatViewState;
                return lambda.invokeSuspend(unit);
            }
            default: {
                final Unit unit2 = (Unit) p2;
                final Continuation continuation = (Continuation) p3;
                final RoomActionSuspendLambda lambda = new RoomActionSuspendLambda(5, viewModel, continuation);
                lambda.snapshot = chatViewState;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int currentLabel = this.label;
        final Unit unit = Unit.INSTANCE;
        final ChatRoomViewModel viewModel = this.viewModel;
        switch (currentLabel) {
            case 0: {
                final ChatViewState snapshot = this.snapshot;
                // Rethrows if the result is a failure; when started from invoke the result is
                // Unit.
                ResultKt.throwOnFailure(result);
                final PickerViewModel pickerViewModel = viewModel.state;
                // The picker state is read once here; images added after this read are not
                // checked.
                final Iterable images = ((PickerState2) pickerViewModel.uiState.getValue()).images;
                final Collection collection = new ArrayList();
                final Iterator iterator = images.iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    // Any status other than Downloaded counts as still loading, e.g. three images
                    // with one not yet Downloaded leave one item here, so the else branch is
                    // skipped.
                    if (((FileItem) next).status != DownloadState.Downloaded) {
                        collection.add(next);
                    }
                }
                final Collection uploadingPhotos2 = collection;
                // The message is only sent once every attached file has finished loading
                if (!uploadingPhotos2.isEmpty()) {
                    // Only an effect goes to the picker; the typed text and reply target are left
                    // as they are in the snapshot.
                    ActionSender.send(pickerViewModel.effects, null, 3);
                } else {
                    final ChatRoomDetails room = snapshot.room;
                    // With no room loaded, nothing is sent and no effect is raised.
                    if (room != null) {
                        // True when the room has no messages yet; passed to sendMessage as its
                        // flag argument.
                        final boolean empty = snapshot.groupedByDateMessages.isEmpty();
                        final String text = snapshot.messageText.a.b;
                        final ChatRoomMessage answerMessage = snapshot.answerMessage;
                        // Stays null when no message is being answered, so sendMessage gets no
                        // reply target; otherwise wraps the answered message's id.
                        MessageId answerToId = null;
                        if (answerMessage != null) {
                            answerToId = new MessageId(answerMessage.id);
                        }
                        ChatRoomViewModel.sendMessage(viewModel, room, empty, text, answerToId);
                    }
                }
                return unit;
            }
            case 1: {
                final ChatViewState snapshot2 = this.snapshot;
                ResultKt.throwOnFailure(result);
                final ChatRoomDetails room = snapshot2.room;
                // Emits chat_room_read over the account socket with a JSON body holding roomId;
                // when no room is loaded nothing is emitted.
                if (room != null) {
                    final ChatListViewModel chatListViewModel = viewModel.dependencies;
                    final long roomId = room.getCreatedAt();
                    final AccountRepository socket = ((ChatMessageRepository) chatListViewModel.deps).socket;
                    final JSONObject obj = new JSONObject();
                    obj.put("roomId", roomId);
                    socket.emit("chat_room_read", obj);
                }
                return unit;
            }
            case 2: {
                final ChatViewState snapshot2 = this.snapshot;
                ResultKt.throwOnFailure(result);
                final String fullscreenImageUrl = snapshot2.fullscreenImageUrl;
                // Saving runs only while a fullscreen image URL is set in the snapshot.
                if (fullscreenImageUrl != null) {
                    viewModel.imageRepository.saveImage(fullscreenImageUrl);
                }
                return unit;
            }
            case 3: {
                final ChatViewState snapshot2 = this.snapshot;
                ResultKt.throwOnFailure(result);
                final ChatUser chatUser = snapshot2.chatUser;
                if (chatUser != null) {
                    // Dispatches a QuateVelRequested carrying the current chat user's id; without
                    // a chat user the branch does nothing.
                    viewModel.messageRepository.dispatch(new QuateVelRequested(chatUser.id));
                }
                return unit;
            }
            case 4: {
                final ChatListViewModel chatListViewModel2 = viewModel.dependencies;
                final ChatViewState snapshot3 = this.snapshot;
                ResultKt.throwOnFailure(result);
                final ChatUser chatUser = snapshot3.chatUser;
                if (chatUser != null) {
                    final MutableStateFlow uiState = chatListViewModel2.uiState;
                    ChatListState chatListState;
                    // Retry until the state update is applied atomically
                    do {
                        chatListState = (ChatListState) uiState.getValue();
                    } while (!uiState.compareAndSet(chatListState, ChatListState.copy$default(chatListState, null, null, null, false, 11)));
                    // The list state is replaced before the open is tracked as a User target and
                    // the OpenUser effect is emitted.
                    chatListViewModel2.trackRoomOpen(chatUser.id, ChatTargetType.User);
                    viewModel.emitEffect(new OpenUser(chatUser.id));
                }
                return unit;
            }
            default: {
                final ChatViewState snapshot2 = this.snapshot;
                ResultKt.throwOnFailure(result);
                final ChatRoomDetails room2 = snapshot2.room;
                // Only personal chats carry a target user id; other room types and a null room
                // skip the emit, since instanceof is false for null.
                if (room2 instanceof PersonalChat2) {
                    final ChatListViewModel chatListViewModel3 = viewModel.dependencies;
                    final long userIdTarget = ((PersonalChat2) room2).userId;
                    final AccountRepository socket = ((ChatMessageRepository) chatListViewModel3.deps).socket;
                    final JSONObject obj2 = new JSONObject();
                    obj2.put("userIdTarget", userIdTarget);
                    // The payload pairs the target user id with value true, e.g. userId 42 sends
                    // {"userIdTarget":42,"value":true} as chat_user_block_switch.
                    obj2.put("value", true);
                    socket.emit("chat_user_block_switch", obj2);
                }
                return unit;
            }
        }
    }
}
