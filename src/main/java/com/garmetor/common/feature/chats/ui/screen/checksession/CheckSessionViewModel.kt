/*
 * Runs a state machine that makes sure an auth session exists, connects the chat socket and
 * returns the support room's id. An inactive session starts a guest login, while an active or
 * guest session connects the socket. A failed guest login shows an error snackbar and leaves the
 * screen. A support room that is present emits its id as the screen result.
 */
package com.garmetor.common.feature.chats.ui.screen.checksession

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.websocket.domain.WebSocketModel
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.errors

@ViewModel(scope = ChatsScope::class)
@Stable
class CheckSessionViewModel @Inject constructor(
    private val loginModel: LoginModel,
    private val chatsModel: ChatsModel,
    private val webSocketModel: WebSocketModel,
) : BaseViewModel<ViewState, ViewIntents, RoomId>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // errors() gives the failures of the guest login job, and each one shows its title before
        // navigating back.
        onEach(loginModel.loginAsGuest.jobFlow.errors()) {
            action { _, _, error ->
                sendViewEvent(Snackbar(message = error.title(), isError = true))
                navigateBack()
            }
        }

        // Without a session a guest login is started, otherwise the chat socket is connected
        onEach(loginModel.authSession) {
            action { _, _, session ->
                when (session) {
                    is AuthSession.Active, is AuthSession.Guest -> webSocketModel.connectChat()
                    is AuthSession.Inactive -> loginModel.loginAsGuest.start()
                }
            }
        }

        // Every update of the support room is handled, so a null value is ignored and the machine
        // waits for a later one.
        onEach(chatsModel.chatRoom(ChatRoom.Type.Support)) {
            action { _, _, room ->
                if (room != null) emitResult(room.id)
            }
        }
    }
}
