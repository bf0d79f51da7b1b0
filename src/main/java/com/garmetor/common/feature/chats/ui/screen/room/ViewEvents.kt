package com.garmetor.common.feature.chats.ui.screen.room

import android.util.Patterns
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.ui.screen.room.component.RoomInformationBottomSheetContent
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.ModalBottomSheet
import com.garmetor.uikit.event.Snackbar
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/** The first link in a message being typed is attached to it. */
internal val urlRegex = Patterns.WEB_URL.toRegex()

internal fun notificationsTurnedOffSnackbar() =
    Snackbar(resRef(R.string.chatRoom_roomAction_toggleNotifications_off_title))

internal fun attachImagesErrorSnackbar() = Snackbar(resRef(R.string.chatRoom_imageUpload_error), isError = true)

internal fun linkCopiedSnackbar() = Snackbar(resRef(R.string.chatRoom_roomAction_copyChatUrlSnack))

internal fun messageCopiedSnackbar() = Snackbar(resRef(R.string.message_copied))

internal fun messageComplaintSentSnackbar() = Snackbar(resRef(R.string.chatRoom_reportSent))

internal fun userBlockedSnackbar() = Snackbar(resRef(R.string.chatRoom_blockUserMessage))

/** Deleting fires confirmMessageDeletion for this message. */
internal fun messageDeletionDialog(messageId: MessageId) = ScreenViewEvent<ViewIntents> { intents ->
    Dialog.Confirm(
        title = resRef(R.string.chatRoom_deleteMessageAlert_title),
        message = resRef(R.string.chatRoom_deleteMessageAlert_description),
        confirmText = resRef(R.string.delete),
        cancelText = resRef(R.string.cancel),
        onConfirm = { intents.confirmMessageDeletion(messageId) },
    )
}

/** Reporting fires confirmComplainMessage for this message. */
internal fun complainMessageDialog(messageId: MessageId) = ScreenViewEvent<ViewIntents> { intents ->
    Dialog.Confirm(
        title = resRef(R.string.attention),
        message = resRef(R.string.chatRoom_reportAlert_description),
        confirmText = resRef(R.string.chatRoom_reportAlert_report),
        cancelText = resRef(R.string.cancel),
        onConfirm = { intents.confirmComplainMessage(messageId) },
    )
}

internal fun leaveChannelDialog() = leaveRoomDialog(R.string.chatRoom_roomAction_leaveChannel, R.string.chatRoom_leaveChannelAlert_description)

internal fun leaveGroupDialog() = leaveRoomDialog(R.string.chatRoom_roomAction_leaveGroup, R.string.chatRoom_leaveGroupAlert_description)

private fun leaveRoomDialog(title: Int, message: Int) = ScreenViewEvent<ViewIntents> { intents ->
    Dialog.Confirm(
        title = resRef(title),
        message = resRef(message),
        confirmText = resRef(R.string.leave),
        cancelText = resRef(R.string.cancel),
        onConfirm = intents.confirmLeaveRoom,
    )
}

internal fun blockUserDialog() = ScreenViewEvent<ViewIntents> { intents ->
    Dialog.Confirm(
        title = resRef(R.string.chatRoom_userBlockAlert_title),
        message = resRef(R.string.chatRoom_userBlockAlert_description),
        confirmText = resRef(R.string.chatRoom_roomAction_blockUser),
        cancelText = resRef(R.string.cancel),
        onConfirm = intents.confirmBlockUser,
    )
}

internal fun channelInformationBottomSheet(room: ChatRoomDetails.Channel) = roomInformationBottomSheet(room)

internal fun groupInformationBottomSheet(room: ChatRoomDetails.Chat) = roomInformationBottomSheet(room)

/** The room's link token is its id, as in the link that the room menu copies. */
private fun roomInformationBottomSheet(room: ChatRoomDetails) = ModalBottomSheet(showHandle = false) {
    RoomInformationBottomSheetContent(
        photoUri = room.avatarUrl,
        initials = room.avatarName,
        displayName = room.title,
        inviteToken = "?openRoom=${room.id.value}",
        description = room.description,
    )
}
