/*
 * Runs the delete-profile screen as a state machine fed by the intents in ViewIntents. Toggling
 * flips the confirmation flag in ViewState, and navigating back calls navigateBack. Sending a
 * deletion request emits a confirmation dialog as a view event, and that dialog's confirm callback
 * passes a Support action to the shared actions mediator.
 */
package com.garmetor.common.feature.profile.ui.screen.deleteprofile

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = ProfileScope::class)
class DeleteProfileViewModel @Inject constructor(
    private val actionsMediator: UiActionsMediator,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Negates the current value rather than setting it, so false becomes true and a second
        // toggle restores false.
        onEach(intent0(ViewIntents::toggleDeletionConfirmation)) {
            transitionTo { state, _ ->
                state.copy(deletionConfirmationToggled = !state.deletionConfirmationToggled)
            }
        }

        // The lambda is only handed to the dialog as its confirm action, so the mediator is called
        // when that callback runs, not when this intent arrives.
        onEach(intent0(ViewIntents::sendDeletionRequest)) {
            action { _, _, _ ->
                sendViewEvent(confirmDeletionDialog(
                    confirmDeletionRequest = { actionsMediator.accept(UiMessage.Action.Support) }
                ))
            }
        }
    }
}
