/*
 * Runs the delete-profile screen as a state machine that starts from a default ViewState and
 * reacts to intents declared in ViewIntents. Going back and sending the request run as side-effect
 * actions, and the confirmation toggle is the only handler that changes state. Sending shows the
 * dialog from confirmDeletionDialog as a view event, and confirming that dialog passes
 * UiMessage.Action.Support to the actions mediator.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.deleteprofile

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = ProfileScope::class)
@Stable
internal class DeleteProfileViewModel @Inject constructor(
    private val actionsMediator: UiActionsMediator,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(intent0(ViewIntents::toggleDeletionConfirmation)) {
            transitionTo { state, _ -> state.copy(deletionConfirmationToggled = !state.deletionConfirmationToggled) }
        }

        onEach(intent0(ViewIntents::sendDeletionRequest)) {
            action { _, _, _ ->
                val dialog = confirmDeletionDialog {
                    actionsMediator.accept(UiMessage.Action.Support)
                }
                sendViewEvent(dialog)
            }
        }
    }
}
