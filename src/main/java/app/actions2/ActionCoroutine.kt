/*
 * Groups suspend handlers that view models call to turn a state snapshot and an event into side
 * effects. These effects include opening or copying links, emitting snackbars, bottom sheets or
 * dialogs, writing feature flags, sending chat socket events, filling a payment form, swapping a
 * saved session token and dispatching a two-factor request. The class keeps no state of its own,
 * and each method reads what it needs from the view model or screen it is passed. The chat
 * handlers read the active room with firstOrNull on the view model's room flow, so they act on the
 * room id it yields at that moment and skip the work when none is available.
 */
package app.actions2

import android.os.Build
import androidx.glance.appwidget.protobuf.g1_2
import app.accounts.UserIdFlow
import app.auth.keys.FinancialAltAuth
import app.auth.keys.UserId
import app.auth5.AuthCredentials
import app.author.AuthorProfileViewModel
import app.author.AuthorProfileViewState
import app.chat2.ChatMessageRepository
import app.chat3.ChatRoomSnapshot
import app.chat3.FavoriteChannel
import app.chat3.GroupChannel
import app.chat3.MessageId
import app.chat3.PersonalChat2
import app.chat3.SupportChannel
import app.chat3.SystemChannel
import app.chat5.ChatRoomViewModel as ChatRoomViewModelLegacy
import app.chat5.ChatViewState
import app.chat6.ChatAction
import app.chat7.MetaTraderListDialog
import app.chatinfo.GroupDescription
import app.chatinfo.RoomDescription
import app.crypto.CryptoNetworkItem
import app.crypto.PaymentMethodsViewModel
import app.crypto.ui.unavailableMessage
import app.feature2.FeatureModule
import app.feature2.FeatureToggle
import app.feature2.FeatureViewState
import app.feedback2.BottomSheetContent
import app.feedback2.SnackbarContent
import app.result.Failure
import app.result.Result
import app.result.Success
import app.trading.MappedFlow
import debug.tokens.TokenScreen
import app.ui.debug.ViewState
import app.ui2.CoroutineHelper
import featureflags.FlagState
import cache.model.RoomId
import cache.model.UrlPath
import com.garmetor.common.debug.sessiontokens.SavedToken
import com.litefinance.cabinet.R
import errors.toUiText
import app.form3.InputField
import app.form3.InputValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import resource2.RawText
import twofactor.Otp
import twofactor.TwoFactorViewModel
import twofactor.ViewState as TwoFactorViewState
import uitext.resText

/**
 * Suspend handlers that several view models run on state and event changes.
 */
class ActionCoroutine {

    /**
     * Passes a resolved link on or shows the error as a snack.
     */
    suspend fun handleShareResult(scope: AppScope, result: Result<UrlPath>) {
        // Success and Failure are checked separately, so a Result that is neither does nothing; on
        // success the wrapped UrlPath's value is passed on as raw text.
        if (result is Success) {
            scope.shareLauncher.openTemplateLink(RawText(result.value.value))
        }
        if (result is Failure) {
            scope.emit(
                SnackbarContent(
                    message = result.error.toUiText(),
                ),
            )
        }
    }

    /**
     * Toggles the stored flag of [feature].
     */
    suspend fun refreshFeatureState(state: FeatureViewState, feature: FeatureToggle, module: FeatureModule) {
        // A feature missing from the state list counts as disabled, so the first toggle of an
        // unknown feature writes true.
        val currentState = state.features.firstOrNull { it.feature == feature }

        var enabled = currentState?.enabled ?: false
        val newState = if (enabled) {
            FlagState.Disabled
        } else {
            FlagState.Enabled
        }

        // Only the boolean reaches the source; for example, a feature shown as enabled yields
        // Disabled and therefore setFlag(feature, false).
        module.source.setFlag(feature, newState == FlagState.Enabled)
    }

    /**
     * Copies the author's nickname and confirms it with a snack.
     */
    suspend fun copyAuthorName(scope: AuthorProfileViewModel, state: AuthorProfileViewState) {
        // A missing profile or a missing nickname ends the handler before anything is opened, so
        // no confirmation snack appears.
        val profile = state.profile ?: return
        val nickname = profile.nickname ?: return
        val shareLauncher = scope.shareLauncher
        // The nickname goes through openLink on the share launcher, the same call the chat link
        // copy uses, and the snack is emitted only after it returns.
        shareLauncher.openLink(nickname)
            scope.emit(
                SnackbarContent(
                    message = resText(R.string.instrumentDetails_authorScreen_authorNameCopiedSnackBar_message),
                )
            )
    }

    /**
     * Requests the message history of the active room after the last loaded message.
     */
    suspend fun loadActiveRoom(viewModel: ChatRoomViewModelLegacy, state: ChatViewState) {
        val groupedMessages = state.groupedByDateMessages.values
        // Takes the last message of the last date group, relying on the iteration order of the map
        // values and of each group; an empty map or an empty last group gives null.
        val lastMessageId = groupedMessages.lastOrNull()?.lastOrNull()?.let { MessageId(it.message.id) }
        val activeRoomId = viewModel.room.firstOrNull()
        // A last message, more history still to load and an active room must all be present;
        // otherwise no history request is made.
        if (lastMessageId != null && !state.allMessagesLoaded && activeRoomId != null) {
            loadLastLoadedRoomId(viewModel, activeRoomId.value, lastMessageId.value)
        } else {
            return
        }
    }

    /**
     * Marks roomId as selected and sends the history request only when no room is selected or a
     * different one is; with room 5 already selected and roomId 5, nothing is sent.
     */
    private suspend fun loadLastLoadedRoomId(viewModel: ChatRoomViewModelLegacy, roomId: Long, lastMessageId: Long) {
        val chatInteractor = viewModel.chatInteractor
        val activeChatRoom = chatInteractor.selectedRoomState.value
        if (activeChatRoom == null || activeChatRoom.value != roomId) {
            chatInteractor.selectedRoomState.value = RoomId(roomId)
            // This cast throws ClassCastException if deps is not a ChatMessageRepository; the chat
            // action branches below repeat the same cast.
            val repository = chatInteractor.deps as ChatMessageRepository
            val json = JSONObject()
            json.put("roomId", roomId)
            json.put("lastMessageId", lastMessageId)
            repository.socket.sendEvent("chat_messages_history", json)
        }
    }

    /**
     * Performs one chat menu action.
     */
    suspend fun handleChatAction(viewModel: ChatRoomViewModelLegacy, state: ChatViewState, action: ChatAction) {
        val chatInteractor = viewModel.chatInteractor
        when (action) {
            ChatAction.CopyChatLink,
            ChatAction.CopyChatLinkToMyAftermarket,
            ChatAction.CopyChatNumber -> {
                // Without loaded details, none of the three copy actions does anything.
                val details = state.details ?: return

                // All three copy actions build the same link. Room-like channels use the active
                // room id from the flow, while personal and support chats use the peer's user id.
                // Favorites have no suffix, so the branch returns.
                val pathSuffix = when (details) {
                    is ChatRoomSnapshot,
                    is GroupChannel,
                    is SystemChannel -> viewModel.room.firstOrNull()?.value?.let { "?openRoom=$it" }
                    is PersonalChat2 -> "?openPm=${details.userId}"
                    is SupportChannel -> "?openPm=${details.userId}"
                    is FavoriteChannel -> null
                } ?: return

                // The suffix is appended to a fixed base address; for example, room 42 appends
                // ?openRoom=42.
                viewModel.shareLauncher.openLink("https://my.cabinet.example" + pathSuffix)

                // Below API 33 the copy is confirmed with a snack
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    viewModel.emit(
                        SnackbarContent(
                            message = resText(R.string.chatRoom_roomAction_copyChatUrlSnack),
                        )
                    )
                }
            }
            ChatAction.ShowNotifications -> {
                // The room id comes from the flow, not from state.details; without a room no event
                // is sent.
                val roomDetails = viewModel.room.firstOrNull()
                if (roomDetails != null) {
                    val roomId = roomDetails.value
                    val repository = chatInteractor.deps as ChatMessageRepository
                    val json = JSONObject()
                    json.put("roomId", roomId)
                    json.put("value", false)
                    repository.socket.sendEvent("chat_room_notify_switch", json)
                }

            }
            ChatAction.MarkAsRead -> {
                val roomDetails = viewModel.room.firstOrNull()
                if (roomDetails != null) {
                    // Marking read goes through the interactor rather than a socket event built
                    // here.
                    chatInteractor.markRoomAsRead(roomDetails.value)
                }
            }
            ChatAction.ShowDescription -> {
                val details = state.details
                // The description sheet is shown only when the details are a GroupChannel, and the
                // room description below only for a ChatRoomSnapshot; any other type is ignored.
                // The sheet lambda captures the details snapshot taken here.
                if (details is GroupChannel) {
                    viewModel.emit(
                        BottomSheetContent(false) { GroupDescription(details) }
                    )
                }
            }
            ChatAction.ShowRoomDescription -> {
                val details = state.details
                if (details is ChatRoomSnapshot) {
                    viewModel.emit(
                        BottomSheetContent(false) { RoomDescription(details) }
                    )
                }
            }
            ChatAction.ShowBusinessInfo -> {
                val details = state.details
                // Tracking starts only for personal chats whose user info is not loaded yet, so
                // taps after it arrives do nothing.
                if (details is PersonalChat2 && state.chatUser == null) {
                    chatInteractor.trackUserInfo(details.userId)
                }
            }
            ChatAction.ShowAccountList -> {
                // The three account and balance actions differ only in the argument they pass to
                // MetaTraderListDialog.
                viewModel.emit(MetaTraderListDialog(7))
            }
            ChatAction.ShowBalance -> {
                viewModel.emit(MetaTraderListDialog(9))
            }
            ChatAction.ShowBalanceDetailedInfo -> {
                viewModel.emit(MetaTraderListDialog(8))
            }
            ChatAction.BlockUser -> {
                val details = state.details
                // Only personal chats can be blocked; the event targets the peer's user id with
                // value false.
                if (details is PersonalChat2) {
                    val userId = details.userId
                    val repository = chatInteractor.deps as ChatMessageRepository
                    val json = JSONObject()
                    json.put("userIdTarget", userId)
                    json.put("value", false)
                    repository.socket.sendEvent("chat_user_block_switch", json)
                }
            }
        }
    }

    /**
     * Handles a wallet choice on the payment methods screen. A disabled wallet shows the
     * unavailable message and stops, and nothing further happens unless the view model is in
     * adding mode.
     */
    suspend fun submitWallet(viewModel: PaymentMethodsViewModel, wallet: CryptoNetworkItem) {
        val context = viewModel.politicalExposure
        // If wallet is not enabled, go to unavailableMessage page
        if (wallet.enabled.not()) {
            viewModel.emit(unavailableMessage())
            return
        }
        // If in isAdding it's false, return
        if (viewModel.isAdding.not()) return
        // A non-blank stored purse id wins; otherwise the view model's purseId is used, which may
        // be null or blank.
        val purseIdSaved = viewModel.readPurseId().takeIf { it.isNullOrBlank().not() } ?: viewModel.purseId
        g1_2.c(context.formHandler, wallet.walletId, null, 6)
        // Suspends until the mapped submitting flow emits its first value, then hands that result
        // to CoroutineHelper.check before the form is filled.
        val submitResult = MappedFlow(context.formHandler.store.setSubmitting(false), 15).first()
        CoroutineHelper.check(submitResult)
        // With a saved id, fill it into the purse field of the form
        purseIdSaved?.takeIf {
            // The fallback purse id is filtered again here, so the field is only ever filled with
            // a non-blank id.
            it.isNullOrBlank().not()
        }?.let { savedPurseId ->
            val formState = context.stateReader.formFlow.value
            // The form state is read once. If there is no "purse" field, or it is not an
            // InputField, neither the view model's purseId nor the form is updated.
            val purseField = formState.getField("purse") as? InputField
            // Inside purse field let's just put the saved purse id
            if (purseField != null) {
                viewModel.purseId = savedPurseId
                context.updateData(purseField.id, InputValue(savedPurseId))
            }
        }
    }

    /**
     * Replaces the current session with a saved token. It clears the token storage, waits for
     * logout, saves the credentials without an instant redirect, stores a pin and finally clears
     * the session store's accounts.
     */
    suspend fun saveToken(screen: TokenScreen, prev: ViewState, token: SavedToken) {
        val storage = screen.tokenRepository
        storage.clear()
        // Waits at most two seconds before the token is saved
        withTimeoutOrNull(2000L) { screen.awaitLoggedOut() }
        screen.interactor.saveAccount(
            AuthCredentials(
                accountId = token.accountId,
                token = token.token,
                expiresAt = token.expiresAt,
                secret = token.secret,
            ),
            instantRedirect = false,
        )
        // Only a four-character input is kept; any other length, including empty, stores "0000".
        val pin = prev.inputPin.takeIf { it.length == 4 } ?: "0000"
        storage.setUserData(key = "pin", data = pin)
        // Accounts in the session store are cleared last, after the new credentials and the pin
        // have been written.
        screen.sessionStore.clearAccounts()
    }

    /**
     * Dispatches an OTP request for autoRequestMethod unless the user has already selected that
     * same method.
     */
    suspend fun checkOtpScheme(scope: TwoFactorViewModel, state: TwoFactorViewState, autoRequestMethod: String) {
        val explicitMethod = (state.financialAltAuth)?.selectedMethod

        // A null financialAltAuth or null selected method also leads to dispatch. For example,
        // selected "A" with auto "A" returns, while selected "A" with auto "B" dispatches.
        if (explicitMethod != null && explicitMethod == autoRequestMethod) {
            return
        }

        // Suspends until the account id flow emits once, then wraps that id with the requested
        // method.
        val accountId = UserIdFlow(scope.repository.accountIdFlow, 6).first()
        val altAuth = FinancialAltAuth(
            accountId = UserId(accountId),
            method = autoRequestMethod,
        )

        scope.dispatch(Otp(altAuth))
    }
}
