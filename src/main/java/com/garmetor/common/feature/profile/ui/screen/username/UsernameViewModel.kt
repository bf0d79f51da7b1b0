package com.garmetor.common.feature.profile.ui.screen.username

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SetUsernameResult
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.filterIsInstance
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

/**
 * Screen for changing the username. It drives the form built by the profile model's username form
 * generator.
 */
@Stable
@ViewModel(scope = ProfileScope::class)
class UsernameViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val actionsMediator: UiActionsMediator,
) : FormViewModel<ViewState, ViewIntents, Unit>(profileModel.usernameFormGenerator) {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Form loading starts with the initial state. formState stays NotStarted until
        // configureFormActions reduces a load state into it.
        initial = ViewState() to { fetchForm() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // The apply button is enabled only while the username field holds a non-empty input
        onEach(profileModel.usernameFormGenerator.form.mapDistinctNotNullChanges { form -> form.fields.firstOrNull()?.value }
            .filterIsInstance<Input.InputValue>()) {
            // Only the first field is read. Values that are not Input.InputValue are filtered out,
            // so the flag keeps its last value.
            transitionTo { state, input -> state.copy(applyButtonEnabled = input.text.isNotEmpty()) }
        }

        // onFormSubmitted leaves the screen itself, sending the success snackbar before navigating
        // back.
        configureFormActions(
            transform = { state, formState -> state.copy(formState = formState) },
            formState = { state -> state.formState },
            onFormSubmitted = { _: SetUsernameResult ->
                sendViewEvent(Snackbar(resRef(R.string.setNickname_success)))
                navigateBack()
            },
        )

        // Support is handed to the shared actions mediator and not handled by this screen.
        onEach(intent0(ViewIntents::contactSupport)) {
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }
}
