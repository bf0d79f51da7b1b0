/*
 * Drives the username edit screen as a state machine over ViewState. It starts by loading the form
 * and keeps the submit flag in step with the first field's text. Submit is wired through the
 * shared form actions, and a successful submit shows a snackbar and goes back. The back and
 * support intents are simply forwarded.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.username

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.filterIsInstance
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

@ViewModel(scope = ProfileScope::class)
@Stable
internal class UsernameViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val actionsMediator: UiActionsMediator,
) : FormViewModel<ViewState, ViewIntents, Unit>(profileModel.usernameFormGenerator) {

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Starts from a default ViewState and runs fetchForm as the entry action.
        initial = ViewState() to { fetchForm() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Submit is enabled only for a non-empty username
        onEach(
            mapDistinctNotNullChanges(profileModel.usernameFormGenerator.form) { it.fields.firstOrNull()?.value }
                .filterIsInstance<Input.InputValue>()
        ) {
            // Only text inputs reach this point: an empty value gives false, and "a" gives true.
            transitionTo { s, input -> s.copy(isSubmitEnabled = input.value.isNotEmpty()) }
        }

        // The first two lambdas let the shared form logic write formState into ViewState and read
        // it back.
        configureFormActions(
            { s, formState -> s.copy(formState = formState) },
            { it.formState },
            {
                // Runs after a successful submit; the snackbar event is sent before the screen is
                // left.
                sendViewEvent(Snackbar(resRef(R.string.setNickname_success)))
                navigateBack()
            },
            null,
            null,
            null,
            false,
        )

        onEach(intent0(ViewIntents::contactSupport)) {
            action { _, _, _ -> actionsMediator.accept(UiMessage.Action.Support) }
        }
    }
}
