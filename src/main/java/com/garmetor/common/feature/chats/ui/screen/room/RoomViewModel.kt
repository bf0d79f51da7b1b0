/*
 * Drives the chat room screen as a state machine: each onEach block pairs a source flow, either a
 * user intent or a ChatsModel flow, with a transitionTo that returns a copied ViewState and/or an
 * action that calls the model, the uploader or the launcher, or sends a view event. Room data
 * arrives through roomId, and one combined flow of details, messages and user mode rebuilds the
 * message groups and the room menu. A send with attached images that are not yet Downloaded goes
 * through the uploader first, and the upload result then sends the text. Opening a chat with
 * another user ends by emitting that user's id as the view model's result.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import android.os.Build
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.ui.navigation.ChatsFlowEvent
import com.garmetor.common.feature.chats.ui.screen.room.entity.MessageAction
import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction
import com.garmetor.common.feature.chats.ui.screen.room.mappers.extractRoomMenuActions
import com.garmetor.common.feature.chats.ui.screen.room.mappers.groupByDate
import com.garmetor.common.feature.chats.ui.screen.room.mappers.toMessage
import com.garmetor.common.feature.filepicker.ImageDownloader
import com.garmetor.common.feature.filepicker.MultipleImageUploader
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.model.jobResults
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.strRef

/**
 * The assisted id is a user id when roomOpenType is User and a room id otherwise; every
 * room-scoped handler below depends on how roomId resolves it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Stable
@ViewModel(scope = ChatsScope::class)
class RoomViewModel @Inject constructor(
    @Assisted private val id: Long,
    @Assisted private val roomOpenType: ChatRoomOpenType,
    uploaderFactory: (UploadType, CoroutineScope) -> MultipleImageUploader,
    private val model: ChatsModel,
    private val appLauncher: AppLauncher,
    private val flowEvents: FlowEventSink,
    private val imageDownloader: ImageDownloader,
    private val userModeModel: UserModeModel,
) : BaseViewModel<ViewState, ViewIntents, UserId>() {
    /**
     * Uploader for chat file images, bound to viewModelScope. Its state feeds attachedImages, and
     * its job results trigger the deferred send in configureAttachImageTransitions.
     */
    private val fileUploader =
        uploaderFactory(UploadType.ChatFile(), viewModelScope)

    // A personal chat is opened by user id, other rooms by their own id
    private val roomId: Flow<RoomId> =
        flowOf(roomOpenType).flatMapLatest { openType ->
            when (openType) {
                // roomId is a cold flow, so each onEach and each firstOrNull below collects it
                // again; for User rooms every collection calls chatRoomId afresh and waits for its
                // first value.
                ChatRoomOpenType.User -> model.chatRoomId(UserId(id))
                else -> flowOf(RoomId(id))
            }
        }

    override val intents: ViewIntents = ViewIntents()

    /**
     * Declares every reaction of the screen in one builder; the extension functions at the end add
     * the room menu, attach image, message menu and image viewer handlers to the same builder.
     */
    override fun buildMachine(): Machine<ViewState> =
        machine {
            initial = ViewState() to null

            onEach(intent0 { navigateBack }) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            // take(1) marks the room read only once, when its id first resolves; later reads come
            // from the newMessageEvent handler.
            onEach(roomId.take(1)) {
                action { _, _, roomId ->
                    model.markRoomRead(roomId)
                }
            }

            // Only the first details value is checked, so a join is attempted at most once per
            // collection; a room already joined needs nothing.
            onEach(roomId.flatMapLatest { model.chatRoomDetails(it) }.take(1)) {
                action { _, _, details ->
                    if (details.joined) return@action
                    model.joinRoom(details.id)
                }
            }

            // A change in any of details, messages or user mode rebuilds all derived fields
            // together, and flatMapLatest drops the previous combination if roomId emits a new id.
            onEach(
                roomId.flatMapLatest {
                    combine(model.chatRoomDetails(it), model.chatRoomMessages(it), userModeModel.userMode, ::Triple)
                },
            ) {
                // Usernames are shown only in group chats and channels. For example, in EU mode a
                // menu of OpenUserInfo and BlockUser ends up holding only BlockUser.
                transitionTo { state, (details, messages, mode) ->
                    state.copy(
                        room = details,
                        groupedByDateMessages = messages.messages.groupByDate(details),
                        allMessagesLoaded = messages.allMessagesLoaded,
                        messageUsernameVisible = details is ChatRoomDetails.Chat || details is ChatRoomDetails.Channel,
                        // user info is not offered in EU mode
                        roomMenuActions = details.extractRoomMenuActions()
                            .filterNot { mode.isEu && it == RoomAction.OpenUserInfo },
                    )
                }
            }

            // Mirrors the model's history loading flag into nextMessagesLoading for the current
            // room.
            onEach(roomId.flatMapLatest { model.chatRoomMessagesHistoryLoading(it) }) {
                transitionTo { state, loading ->
                    state.copy(nextMessagesLoading = loading)
                }
            }

            // The id of the last message in the last date group is the anchor passed to
            // fetchNextRoomMessages. Nothing is fetched when there are no messages yet, when
            // allMessagesLoaded is set, or when roomId yields no value.
            onEach(intent0 { loadNextMessages }) {
                action { viewState, _, _ ->
                    val firstMessageId =
                        viewState.groupedByDateMessages.values
                            .lastOrNull()
                            ?.lastOrNull()
                            ?.message
                            ?.id
                    // Collects roomId again rather than reading state, so the id is available even
                    // before details have arrived.
                    val id = roomId.firstOrNull()
                    if (firstMessageId == null ||
                        viewState.allMessagesLoaded ||
                        id == null
                    ) {
                        return@action
                    }
                    model.fetchNextRoomMessages(id, firstMessageId)
                }
            }

            onEach(intent1 { openUrl }) {
                action { _, _, url ->
                    appLauncher.openWebsite(strRef(url.value))
                }
            }

            // The sheet opens at once with chatUser cleared, so a previously loaded user is not
            // shown while fetchChatUser runs; the model.chatUser handler fills it in.
            onEach(intent1 { openChatUser }) {
                transitionTo { state, _ ->
                    state.copy(chatUser = null, chatUserBottomSheetVisible = true)
                }
                action { _, _, userId ->
                    model.fetchChatUser(userId)
                }
            }

            // Only switching notifications off produces a snackbar; switching them on is silent.
            onEach(model.chatRoomNotifySwitchEvent) {
                action { _, _, event ->
                    if (!event.enabled) {
                        sendViewEvent(notificationsTurnedOffSnackbar())
                    }
                }
            }

            // A switch to not joined, such as after confirmLeaveRoom, closes the screen.
            onEach(model.chatRoomJoinedSwitchEvent) {
                action { _, _, event ->
                    if (!event.joined) {
                        navigateBack()
                    }
                }
            }

            // Each edit stores the new text, saves it as a draft only in support rooms, and
            // attaches or drops a link preview depending on whether urlRegex finds a match.
            onEach(intent1 { changeMessage }) {
                transitionTo { state, value ->
                    state.copy(messageText = value)
                }
                action { viewState, _, intentValue ->
                    if (viewState.room is ChatRoomDetails.Support) {
                        model.messageSender.sendRoomDraftMessage(
                            roomId = viewState.room.id,
                            message = intentValue.text,
                        )
                    }

                    // Only the first match is used; text holding two links attaches the first one.
                    val urlPathResult =
                        urlRegex.find(intentValue.text).let {
                            it?.value
                        }

                    // Without loaded room details there is nothing to attach to, so the link is
                    // dropped just as when no match is found.
                    if (urlPathResult != null && viewState.room != null) {
                        model.messageSender.attachLink(
                            viewState.room.id,
                            UrlPath(urlPathResult),
                        )
                    } else {
                        model.messageSender.dropAttachedLink()
                    }
                }
            }

            // The uploader's image list is sampled at the moment of the intent. If any image is
            // not Downloaded, text and reply target stay in place, because the upload result
            // handler sends and clears them later.
            onEach(intent0 { sendMessage }.map { fileUploader.state.value.images }) {
                transitionTo { state, images ->
                    if (images.any { it.status != File.Status.Downloaded }) {
                        state
                    } else {
                        state.copy(messageText = TextFieldValue(), answerMessage = null)
                    }
                }
                // Example: with two attached images, one Downloaded and one not, the list here
                // holds one entry, so the upload starts and no text is sent now. With no images,
                // or all Downloaded, the text is sent directly.
                action { viewState, _, _ ->
                    val images =
                        fileUploader.state.value.images
                            .filterNot { it.status == File.Status.Downloaded }
                    if (images.isNotEmpty()) {
                        fileUploader.upload.start()
                    } else if (viewState.room != null) {
                        sendMessage(
                            room = viewState.room,
                            isMessagesEmpty = viewState.groupedByDateMessages.isEmpty(),
                            message = viewState.messageText.text,
                            answerMessageId = viewState.answerMessage?.id,
                        )
                    }
                }
            }

            // Each new message in the open room marks it read again, using the id from state;
            // before details arrive nothing is marked.
            onEach(roomId.flatMapLatest { model.newMessageEvent(it) }) {
                action { viewState, _, _ ->
                    viewState.room?.let {
                        model.markRoomRead(it.id)
                    }
                }
            }

            onEach(intent1 { selectSupportRating }) {
                transitionTo { state, rate ->
                    state.copy(selectedSupportRate = rate)
                }
            }

            // Sends the rating previously stored by selectSupportRating together with the rated
            // message id.
            onEach(intent1 { sendSupportRating }) {
                action { viewState, _, messageId ->
                    model.sendSupportRating(
                        messageId = messageId,
                        rating = viewState.selectedSupportRate,
                    )
                }
            }

            // Model errors are shown as error snackbars, with the text chosen by toMessage.
            onEach(model.chatErrorEvent) {
                action { _, _, errorType ->
                    sendViewEvent(
                        Snackbar(errorType.toMessage(), isError = true),
                    )
                }
            }

            configureRoomMenuTransitions()
            configureAttachImageTransitions()
            configureMessageMenuTransitions()
            configureImageTransitions()
        }

    /**
     * Attach image flow: attachImage asks the uploader to replace its images, the uploader state
     * is mirrored into attachedImages, and a finished upload job sends the pending text.
     */
    private fun MachineDsl<ViewState>.configureAttachImageTransitions() {
        onEach(intent0 { attachImage }) {
            action { _, _, _ ->
                fileUploader.replaceImages()
            }
        }

        onEach(fileUploader.state) {
            transitionTo { state, uploaderState ->
                state.copy(attachedImages = uploaderState.images)
            }
        }

        // The last result is not replayed, so a finished upload does not send its message again;
        // a failure shows attachImagesErrorSnackbar below.
        onEach(fileUploader.upload.jobFlow.jobResults(replayLast = false)) {
            // A successful upload clears the input and the reply target; a failure leaves both in
            // place so the typed text is kept.
            transitionTo { state, result ->
                if (result is Ok) {
                    state.copy(messageText = TextFieldValue(), answerMessage = null)
                } else {
                    state
                }
            }
            // After a successful send the uploader is emptied, so the next sendMessage intent
            // finds no images and sends text directly.
            action { viewState, _, result ->
                result
                    .onSuccess {
                        viewState.room?.let {
                            sendMessage(
                                it,
                                viewState.groupedByDateMessages.isEmpty(),
                                viewState.messageText.text,
                                viewState.answerMessage?.id,
                            )
                        }
                        fileUploader.clearImages()
                    }

                result
                    .onFailure {
                        sendViewEvent(attachImagesErrorSnackbar())
                    }
            }
        }

        // Clears both the uploader's list and the sender's attached images so the two stay in
        // step.
        onEach(intent0 { clearAttachedImages }) {
            action { _, _, _ ->
                fileUploader.clearImages()
                model.messageSender.dropAttachedImages()
            }
        }
    }

    /**
     * Full-screen image viewer: openImage and closeImage set fullscreenImageUrl, and download,
     * copy and share act only while it is set.
     */
    private fun MachineDsl<ViewState>.configureImageTransitions() {
        onEach(intent1 { openImage }) {
            transitionTo { state, url ->
                state.copy(fullscreenImageUrl = url)
            }
        }

        onEach(intent0 { closeImage }) {
            transitionTo { state, _ ->
                state.copy(fullscreenImageUrl = null)
            }
        }

        onEach(intent0 { downloadImage }) {
            action { viewState, _, _ ->
                if (viewState.fullscreenImageUrl != null) {
                    imageDownloader.addToQueue(viewState.fullscreenImageUrl)
                }
            }
        }

        onEach(intent0 { copyImageLink }) {
            action { viewState, _, _ ->
                if (viewState.fullscreenImageUrl == null) return@action
                appLauncher.copyToClipboard(viewState.fullscreenImageUrl.value)

                // From Android 13 (TIRAMISU) the system shows its own clipboard confirmation, so
                // the snackbar is sent only on older versions; the same check is used for every
                // copy below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) sendViewEvent(linkCopiedSnackbar())
            }
        }

        onEach(intent0 { shareImage }) {
            action { viewState, _, _ ->
                if (viewState.fullscreenImageUrl != null) {
                    appLauncher.shareText(strRef(viewState.fullscreenImageUrl.value))
                }
            }
        }
    }

    /**
     * Message menu: expandedMenuMessageId marks which message's menu is open, and invoking any
     * action closes it.
     */
    private fun MachineDsl<ViewState>.configureMessageMenuTransitions() {
        onEach(intent1 { openMessageMenu }) {
            transitionTo { state, message ->
                state.copy(expandedMenuMessageId = message)
            }
        }
        onEach(intent0 { closeMessageMenu }) {
            transitionTo { state, _ ->
                state.copy(expandedMenuMessageId = null)
            }
        }
        onEach(intent1 { invokeMessageMenuAction }) {
            // Answer sets the reply target, and every other action keeps the current one; for
            // example, choosing Copy while replying to message A keeps A.
            transitionTo { state, (message, action) ->
                state.copy(
                    expandedMenuMessageId = null,
                    answerMessage = if (action == MessageAction.Answer) message else state.answerMessage,
                )
            }
            action { _, _, (message, action) ->
                when (action) {
                    // Save queues only messages that carry an image url; for other messages it
                    // does nothing.
                    MessageAction.Save ->
                        message.content.image?.url?.let {
                            imageDownloader.addToQueue(it)
                        }

                    MessageAction.Copy -> {
                        appLauncher.copyToClipboard(message.message)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) sendViewEvent(messageCopiedSnackbar())
                    }

                    // Delete and Complain only open confirmation dialogs. The model calls happen
                    // on confirmMessageDeletion and confirmComplainMessage.
                    MessageAction.Delete -> sendViewEvent(messageDeletionDialog(messageId = message.id))
                    MessageAction.Complain -> sendViewEvent(complainMessageDialog(messageId = message.id))
                    // Answer needs no side effect because the transition above already stored the
                    // reply target.
                    MessageAction.Answer -> return@action
                }
            }
        }
        // Deletion runs only after the dialog returns the confirmed message id.
        onEach(intent1 { confirmMessageDeletion }) {
            action { _, _, value ->
                model.deleteMessage(
                    messageId = value,
                )
            }
        }

        onEach(intent0 { clearAnswer }) {
            transitionTo { state, _ ->
                state.copy(answerMessage = null)
            }
        }

        onEach(intent1 { confirmComplainMessage }) {
            action { _, _, value ->
                model.complainMessage(
                    messageId = value,
                )
            }
        }

        onEach(model.messageComplaintSentEvent) {
            action { _, _, _ -> sendViewEvent(messageComplaintSentSnackbar()) }
        }
    }

    /**
     * Room menu: open and close toggle roomMenuExpanded, and each action collapses it;
     * OpenUserInfo also shows the user sheet, which stays visible if it was already open.
     */
    private fun MachineDsl<ViewState>.configureRoomMenuTransitions() {
        onEach(intent0 { openRoomMenu }) {
            transitionTo { state, _ ->
                state.copy(roomMenuExpanded = true)
            }
        }

        onEach(intent0 { closeRoomMenu }) {
            transitionTo { state, _ ->
                state.copy(roomMenuExpanded = false)
            }
        }

        onEach(intent1 { invokeRoomMenuAction }) {
            transitionTo { state, action ->
                state.copy(
                    roomMenuExpanded = false,
                    chatUserBottomSheetVisible = state.chatUserBottomSheetVisible || action == RoomAction.OpenUserInfo,
                )
            }
            action { viewState, _, roomAction ->
                when (roomAction) {
                    // The link path depends on the room type: room-based types use openRoom with
                    // the room id, personal and support chats use openPm with the other user's id,
                    // and Favorite or missing details copy nothing. For example, a Channel with id
                    // 42 yields ?openRoom=42 appended to the base address.
                    RoomAction.CopyChatLink,
                    RoomAction.CopyChannelLink,
                    RoomAction.CopyGroupLink,
                    -> {
                        val path =
                            when (val room = viewState.room) {
                                null -> null

                                is ChatRoomDetails.Challenge,
                                is ChatRoomDetails.Chat,
                                is ChatRoomDetails.Channel,
                                is ChatRoomDetails.SystemChannel,
                                ->
                                    "?openRoom=${room.id.value}"

                                is ChatRoomDetails.Favorite -> null

                                is ChatRoomDetails.PersonalChat ->
                                    "?openPm=${room.userId.value}"

                                is ChatRoomDetails.Support ->
                                    "?openPm=${room.userId.value}"
                            }

                        if (path != null) {
                            appLauncher.copyToClipboard("https://my.trading.example" + path)
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) sendViewEvent(linkCopiedSnackbar())
                        }
                    }

                    // Notification switches use the resolved roomId rather than state and are
                    // skipped when firstOrNull yields null.
                    RoomAction.TurnOnNotifications ->
                        roomId.firstOrNull()?.let {
                            model.turnOnNotifications(it)
                        }

                    RoomAction.TurnOffNotifications ->
                        roomId.firstOrNull()?.let {
                            model.turnOffNotifications(it)
                        }

                    RoomAction.OpenChannelInfo -> {
                        val room = viewState.room
                        if (room is ChatRoomDetails.Channel) {
                            sendViewEvent(channelInformationBottomSheet(room))
                        }
                    }

                    RoomAction.OpenGroupInfo -> {
                        val room = viewState.room
                        if (room is ChatRoomDetails.Chat) {
                            sendViewEvent(groupInformationBottomSheet(room))
                        }
                    }

                    // Fetches only for personal chats and only when no user is loaded yet; for
                    // other room types the sheet opened by the transition shows whatever chatUser
                    // already holds.
                    RoomAction.OpenUserInfo -> {
                        val room = viewState.room
                        if (room is ChatRoomDetails.PersonalChat && viewState.chatUser == null) {
                            model.fetchChatUser(UserId(room.userId.value))
                        }
                    }

                    // Leaving and blocking go through confirmation dialogs; confirmLeaveRoom and
                    // confirmBlockUser perform them.
                    RoomAction.LeaveChannel -> sendViewEvent(leaveChannelDialog())

                    RoomAction.LeaveGroup -> sendViewEvent(leaveGroupDialog())

                    RoomAction.BlockUser -> sendViewEvent(blockUserDialog())

                    RoomAction.UnblockUser -> {
                        val room = viewState.room
                        if (room is ChatRoomDetails.PersonalChat) {
                            model.unblockUser(room.userId)
                        }
                    }
                }
            }
        }

        onEach(intent0 { confirmLeaveRoom }) {
            action { _, _, _ ->
                roomId.firstOrNull()?.let {
                    model.leaveRoom(it)
                }
            }
        }

        // Fills the user bottom sheet whenever the model publishes a user.
        onEach(model.chatUser) {
            transitionTo { state, chatUser ->
                state.copy(chatUser = chatUser)
            }
        }

        // Hides the sheet and clears both the local copy and the model's selected user.
        onEach(intent0 { dismissChatUser }) {
            transitionTo { state, _ ->
                state.copy(chatUser = null, chatUserBottomSheetVisible = false)
            }
            action { _, _, _ -> model.clearChatUserId() }
        }

        // Forwards the shown user's id as a flow event; nothing is sent while chatUser is null.
        onEach(intent0 { openQuateVel }) {
            action { viewState, _, _ ->
                if (viewState.chatUser != null) {
                    flowEvents.accept(
                        ChatsFlowEvent.QuateVelRequested(viewState.chatUser.id),
                    )
                }
            }
        }

        // Closes the sheet, then the action clears the model's selected user, opens the room by
        // user id with the User open type, and emits that user id as the view model's result.
        onEach(intent0 { openChatWithUser }) {
            transitionTo { state, _ ->
                state.copy(chatUser = null, chatUserBottomSheetVisible = false)
            }
            action { viewState, _, _ ->
                if (viewState.chatUser != null) {
                    model.clearChatUserId()
                    model.openRoom(RoomId(viewState.chatUser.id.value), ChatRoomOpenType.User)
                    emitResult(viewState.chatUser.id)
                }
            }
        }

        onEach(intent0 { confirmBlockUser }) {
            action { viewState, _, _ ->
                val room = viewState.room
                if (room is ChatRoomDetails.PersonalChat) {
                    model.blockUser(room.userId)
                }
            }
        }

        // Blocking shows a snackbar and closes the screen; unblocking turns notifications back on
        // for the room in state.
        onEach(model.chatUserBlockSwitchEvent) {
            action { viewState, _, event ->
                if (event.blocked) {
                    sendViewEvent(userBlockedSnackbar())
                    navigateBack()
                } else {
                    viewState.room?.let { model.turnOnNotifications(it.id) }
                }
            }
        }
    }

    /**
     * A personal chat with no messages yet is first added to the chat list before the send. The
     * location tag is sent only for support rooms and is null for every other type.
     */
    private fun sendMessage(
        room: ChatRoomDetails,
        isMessagesEmpty: Boolean,
        message: String,
        answerMessageId: MessageId?,
    ) {
        if (room is ChatRoomDetails.PersonalChat && isMessagesEmpty) {
            model.addPersonalChatToListIfNotExist(room)
        }

        model.messageSender.sendMessage(
            roomId = room.id,
            message = message,
            location = "Android App".takeIf { room is ChatRoomDetails.Support },
            answerMessageId = answerMessageId,
        )
    }
}
