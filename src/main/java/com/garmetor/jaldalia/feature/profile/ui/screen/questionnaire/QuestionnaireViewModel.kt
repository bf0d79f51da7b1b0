/*
 * Runs a multi-step questionnaire screen as a state machine built on a shared form view model. The
 * verification status given at creation picks the first stage: an applied status shows a completed
 * stage with a reapply date, and every other status starts the application. Only a NotSent status
 * loads the first form. The back, close, resend and support intents each act on the current stage.
 * A form submit either fetches the next step or switches to success, and progress and fetch errors
 * from the profile model change the state only while the application stage is shown.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.questionnaire

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.flow.firstOrNull
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@ViewModel(scope = ProfileScope::class)
@Stable
class QuestionnaireViewModel @Inject constructor(
    internal val profileModel: ProfileModel,
    private val actionsMediator: UiActionsMediator,
    @Assisted private val status: Verification.Status,
) : FormViewModel<ViewState, ViewIntents, Unit>(profileModel.euQuestionnaireFormGenerator) {
    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState(
            stage = when (status) {
                is Verification.Status.Applied -> {
                    // The questionnaire can be filled in again 30 days after the application date
                    val availableAt = status.applicationDate?.plus(Period.ofDays(30))
                    ViewState.Stage.Completed(
                        isExpired = LocalDate.now() > availableAt,
                        applicationDate = status.applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR).orEmpty(),
                        message = R.string.questionnaire_info_availableAtTemplate.resRef(
                            availableAt?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR).orEmpty()
                        ),
                    )
                }

                else -> ViewState.Stage.Application()
            }
        ) to {
            // Other non-applied statuses enter the application stage without fetching a form.
            if (status is Verification.Status.NotSent) {
                fetchForm()
            }
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { state, _, _ ->
                val stage = state.stage
                when {
                    // Go one form step back unless already on the first step
                    stage is ViewState.Stage.Application && stage.progress != null && stage.progress.step != 1 -> {
                        profileModel.decrementEuQuestionnaireStep()
                        fetchForm()
                    }

                    // The questionnaire step is reset before leaving, so the next visit starts
                    // from the first step.
                    stage is ViewState.Stage.Failure || stage is ViewState.Stage.Completed -> {
                        profileModel.resetEuQuestionnaireStep()
                        navigateBack()
                    }

                    stage is ViewState.Stage.Success -> {
                        profileModel.resetEuQuestionnaireStep()
                        // After a successful submit, the verification fetch is restarted before
                        // the screen closes.
                        profileModel.fetchVerification.start()
                        navigateBack()
                    }

                    else -> sendViewEvent(
                        closeQuestionnaireDialog {
                            // Reset and navigation run only from the dialog callback, so
                            // dismissing the dialog keeps the user on the current step.
                            profileModel.resetEuQuestionnaireStep()
                            navigateBack()
                        }
                    )
                }
            }
        }

        // Close always asks for confirmation, whatever the stage.
        onEach(intent0(ViewIntents::close)) {
            action { _, _, _ ->
                sendViewEvent(
                    closeQuestionnaireDialog {
                        profileModel.resetEuQuestionnaireStep()
                        navigateBack()
                    }
                )
            }
        }

        onEach(profileModel.euQuestionnaireProgress) {
            // Progress updates are ignored outside the application stage, so failure, success and
            // completed stages are never overwritten.
            transitionTo { state, progress ->
                if (state.stage is ViewState.Stage.Application) {
                    state.copy(stage = state.stage.copy(progress = progress))
                } else state
            }
        }

        // The form state is stored in ViewState. A NextStep result loads the following form, and a
        // Success result replaces the stage with Success; any other result leaves the state as it
        // is.
        configureFormActions(
            formStateProvider = { copy(formState = it) },
            formStateExtractor = { formState },
            postSubmit = { result ->
                if (result is SubmitEuQuestionnaireResult.NextStep) fetchForm()
            },
            onFormSubmit = {
                if (it is SubmitEuQuestionnaireResult.Success) copy(stage = ViewState.Stage.Success) else this
            },
        )

        onEach(generator.fetch.jobFlow.jobErrors(false)) {
            transitionTo { state, error ->
                if (error is ApiError && error.code == "CLOSED" && state.stage is ViewState.Stage.Application) {
                    val reason = strRef(error.result.orEmpty())
                    state.copy(stage = ViewState.Stage.Failure(message = reason))
                } else state
            }
        }

        onEach(intent0(ViewIntents::resend)) {
            transitionTo { state, _ ->
                val progress = profileModel.euQuestionnaireProgress.firstOrNull()
                state.copy(stage = ViewState.Stage.Application(progress))
            }
            action { _, _, _ ->
                fetchForm()
            }
        }

        onEach(intent0(ViewIntents::contactSupport)) {
            // Support requests go to the shared actions mediator and leave this screen's state
            // unchanged.
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }
}
