package com.garmetor.common.feature.chats.ui.screen.newroom

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.mvi.UiIntentFactory0
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

/** The sheet has no state of its own. */
@Immutable
data object ViewState

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val createGroup: UiIntentFactory0 = intent("createGroup")
    val createChannel: UiIntentFactory0 = intent("createChannel")
}

/**
 * Asks which kind of room to create; the chosen [RoomToCreate.Type] is the screen result.
 */
@ViewModel(scope = ChatsScope::class)
@Stable
class NewRoomViewModel @Inject constructor() : BaseViewModel<ViewState, ViewIntents, RoomToCreate.Type>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState to null
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        onEach(intent0(ViewIntents::createGroup)) {
            action { _, _, _ -> emitResult(RoomToCreate.Type.Chat) }
        }
        onEach(intent0(ViewIntents::createChannel)) {
            action { _, _, _ -> emitResult(RoomToCreate.Type.Channel) }
        }
    }
}
