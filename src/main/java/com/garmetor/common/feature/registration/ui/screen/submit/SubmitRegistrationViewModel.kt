/*
 * Drives the registration submit screen: it starts submitting, copies the model's
 * long-registration flag and the submission's load state into ViewState, and emits Registered on
 * proceed.
 */
package com.garmetor.common.feature.registration.ui.screen.submit

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = RegistrationScope::class)
@Stable
class SubmitRegistrationViewModel @Inject constructor(
    private val model: RegistrationModel,
) : BaseViewModel<ViewState, ViewIntents, RegistrationStep.Stage>(
) {
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The start call is paired with the initial state, so submitting begins as soon as the
        // machine is built, not on user input.
        initial = ViewState() to { model.submitRegistration.start() }

        // Proceed leaves state untouched and only emits the Registered result to the caller.
        onEach(intent0(ViewIntents::proceed)) {
            action { _, _, _ ->
                emitResult(RegistrationStep.Stage.Registered)
            }
        }

        onEach(model.isLongRegistration) {
            transitionTo { state, isLongRegistration ->
                state.copy(isLongRegistration = isLongRegistration)
            }
        }

        // On error the retry action calls the same start as the initial step, so a retry repeats
        // the whole submission.
        configureContentLoadTransitions(
            model.submitRegistration,
            { it.contentLoadState },
            { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
            ErrorActions({ model.submitRegistration.start() }),
            false,
        )
    }
}
