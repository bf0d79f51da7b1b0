/*
 * Renders one chat room screen and routes user actions to a RoomViewModel taken from the current
 * flow's view model store. MviScreen supplies the current state and the intent callbacks, which
 * feed a column of top bar, message area and input area, with a user bottom sheet and a fullscreen
 * image viewer stacked above it. The message area shows the message list, an empty-room notice or
 * a loading indicator, depending on what has loaded. Events the model emits are collected
 * separately and passed to the parent flow engine, which performs back navigation and receives
 * screen results.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.ui.screen.room.component.ChatUserBottomSheet
import com.garmetor.common.feature.chats.ui.screen.room.component.EmptyRoomMessage
import com.garmetor.common.feature.chats.ui.screen.room.component.ImageViewer
import com.garmetor.common.feature.chats.ui.screen.room.component.MessageList
import com.garmetor.common.feature.chats.ui.screen.room.component.MessageTextField
import com.garmetor.common.feature.chats.ui.screen.room.component.RoomTopAppBar
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.ScreenScaffold
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * roomId and type select the view model instance, and chatUserActionsEnabled is passed only to the
 * user bottom sheet. The function returns null on every path.
 */
@Composable
fun RoomScreen(
    roomId: Long,
    type: ChatRoomOpenType,
    chatUserActionsEnabled: Boolean,
    model: RoomViewModel = run {
        // View model is taken from the store of the current flow, keyed by the room arguments
        val store = LocalViewModelStore.current
        // The flow key and store are CompositionLocals, so they are read here during composition
        // and not inside the remember block's later use.
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so a recomposition with a different roomId or type keeps the
        // old model until the store itself changes. The cast throws if the store returns another
        // type.
        remember(store) {
            store.get(flowKey, RoomViewModel::class, false, roomId, type) as RoomViewModel
        }
    },
): UserId? {
    // Captured during composition because the LaunchedEffect coroutine below cannot read
    // CompositionLocals itself.
    val parentEngine = LocalFlowEngine.current
    // Mvi host
    MviScreen(model = model) { state, viewIntents ->
        BottomBarStateRestoreEffect(false)
        // A system back press goes through the same model intent as the top bar back button
        // instead of navigating directly.
        OnBackPressedHandler(viewIntents.navigateBack)
        // imePadding on the outer Box lifts the column above the keyboard, and the Box lets the
        // bottom sheet and image viewer draw on top of the column.
        Box(modifier = Modifier.imePadding().fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxSize().navigationBarPaddings(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RoomTopAppBar(
                    details = state.room,
                    list = state.roomMenuActions,
                    expanded = state.roomMenuExpanded,
                    onBackClick = viewIntents.navigateBack,
                    onMenuClick = viewIntents.openRoomMenu,
                    onMenuDismiss = viewIntents.closeRoomMenu,
                    onActionClick = viewIntents.invokeRoomMenuAction,
                )
                // The list needs both messages and room details. Example: room loaded, no
                // messages, allMessagesLoaded still false, so the loading indicator shows instead
                // of the empty notice. If messages arrive before the room details, the indicator
                // also shows.
                if (state.groupedByDateMessages.isNotEmpty() && state.room != null) {
                    MessageList(
                        details = state.room,
                        messages = state.groupedByDateMessages,
                        isLoadingMore = state.nextMessagesLoading,
                        usernamesVisible = state.messageUsernameVisible,
                        expandedMenuMessageId = state.expandedMenuMessageId,
                        selectedSupportRating = state.selectedSupportRate,
                        onLoadMore = viewIntents.loadNextMessages,
                        onUserClick = viewIntents.openChatUser,
                        onImageClick = viewIntents.openImage,
                        onUrlClick = viewIntents.openUrl,
                        onMessageClick = viewIntents.openMessageMenu,
                        onDismissMenuRequest = viewIntents.closeMessageMenu,
                        onMenuActionClick = viewIntents.invokeMessageMenuAction,
                        onSupportRatingSelect = viewIntents.selectSupportRating,
                        onSendSupportRatingClick = viewIntents.sendSupportRating,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    )
                } else if (state.allMessagesLoaded && state.room != null) {
                    // Reached only when loading finished with no messages at all, so it fills the
                    // same weighted space the list would.
                    EmptyRoomMessage(
                        details = state.room,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    )
                } else {
                    ScreenScaffold.ContentLoading()
                }
                // Without room details or when the room reports chat unavailable, neither the
                // input field nor the notice is shown.
                if (state.room != null && state.room.chatAvailable) {
                    // This condition and the one below are exact complements, so exactly one of
                    // field and notice appears. Example: a guest in a Support room gets the field,
                    // and a guest in a PersonalChat gets the notice.
                    if (LocalUserMode.current is UserMode.Registered || state.room is ChatRoomDetails.Support) {
                        MessageTextField(
                            value = state.messageText,
                            onValueChange = viewIntents.changeMessage,
                            files = state.attachedImages,
                            message = state.answerMessage,
                            disabled = state.showSendMessageLoading,
                            onAttachImage = viewIntents.attachImage,
                            onClearAttachments = viewIntents.clearAttachedImages,
                            onClearReply = viewIntents.clearAnswer,
                            onSend = viewIntents.sendMessage,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // Non-registered users see this text instead of the input field in every room
                    // type except Support.
                    if (LocalUserMode.current !is UserMode.Registered && state.room !is ChatRoomDetails.Support) {
                        Text(
                            text = stringResource(R.string.chatRoom_inputField_messagingUnavailable),
                            modifier = Modifier.fillMaxWidth()
                                .surface(color = AppTheme.colors.surfaceBackground, shape = RectangleShape)
                                .borderTop(strokeWidth = 0.5.dp, color = AppTheme.colors.borderRegular).padding(16.dp),
                            color = AppTheme.colors.contentTertiary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body1,
                        )
                    }
                }
            }
            // Drawn after the column inside the Box, so the sheet sits above the messages and
            // input.
            if (state.chatUserBottomSheetVisible) {
                ChatUserBottomSheet(
                    state.chatUser,
                    chatUserActionsEnabled,
                    viewIntents.openQuateVel,
                    if (state.room is ChatRoomDetails.PersonalChat) {
                        // In a personal chat the fourth callback only dismisses the sheet, because
                        // the room is already a chat with that user. In other rooms it opens a
                        // chat with them.
                        viewIntents.dismissChatUser
                    } else {
                        viewIntents.openChatWithUser
                    },
                    viewIntents.dismissChatUser,
                )
            }
            // Uses the same null check for visibility as the inner block, so showing and hiding
            // are driven only by fullscreenImageUrl.
            AnimatedVisibility(
                visible = state.fullscreenImageUrl != null,
                label = "fullscreen image transition",
                modifier = Modifier.fillMaxSize(),
            ) {
                // The exit animation keeps running this content after the URL becomes null. The
                // check skips the viewer then and lets the code read the URL's value through a
                // smart cast.
                if (state.fullscreenImageUrl != null) {
                    ImageViewer(
                        imageUrl = state.fullscreenImageUrl.value,
                        onBack = viewIntents.closeImage,
                        onShare = viewIntents.shareImage,
                        onSave = viewIntents.downloadImage,
                        onCopyLink = viewIntents.copyImageLink,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
    // Screen effects
    LaunchedEffect(model) {
        // A newer event cancels handling of the one still running. The collector restarts only when
        // the model instance changes.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> parentEngine.navigateBack()
                    is ScreenResult -> parentEngine.accept(event)
                }
            }
    }
    // Callers always get null, whatever happened on the screen.
    return null
}
