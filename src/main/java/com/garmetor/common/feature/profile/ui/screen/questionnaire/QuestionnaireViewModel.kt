/*
 * Drives a multi-step questionnaire screen. The verification status passed in at creation picks
 * the first stage: Applied opens a read-only Completed stage, and every other status opens the
 * form. Form steps are counted in a step counter held by profileModel. Back navigation moves that
 * counter down and reloads the form, and each way of leaving the screen resets it. Submit results,
 * step progress and fetch errors each update the single ViewState that the machine below holds.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.RESEND_INTERVAL_DAYS
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.lib.annotation.ViewModel
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.flow.firstOrNull
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * The base FormViewModel receives profileModel.euQuestionnaireFormGenerator, and status is
 * assisted, so each screen instance is tied to one verification status.
 */
@Stable
@ViewModel(scope = ProfileScope::class)
class QuestionnaireViewModel @Inject constructor(
    internal val profileModel: ProfileModel,
    private val actionsMediator: UiActionsMediator,
    @Assisted
    private val status: Verification.Status,
) : FormViewModel<ViewState, ViewIntents, Unit>(
    profileModel.euQuestionnaireFormGenerator
) {
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The block paired with the initial state runs at start. Only NotSent loads the form here,
        // so other non-Applied statuses show the Application stage without a form until resend.
        initial = ViewState(
            stage = status.stage,
        ) to {
            if (status is Verification.Status.NotSent)
                fetchForm()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { state, _, _ ->
                when (state.stage) {
                    is ViewState.Stage.Application -> when (val progress = state.stage.progress) {
                        // Unknown progress is treated like the first step: the screen asks for
                        // confirmation instead of stepping back.
                        null -> {
                            // The reset and navigation are not run here but are deferred into the
                            // block handed to closeQuestionnaireDialog.
                            sendViewEvent(
                                closeQuestionnaireDialog {
                                    profileModel.resetEuQuestionnaireStep()
                                    navigateBack()
                                }
                            )
                        }
                        else -> if (progress.step == 1) {
                            sendViewEvent(
                                closeQuestionnaireDialog {
                                    profileModel.resetEuQuestionnaireStep()
                                    navigateBack()
                                }
                            )
                        } else {
                            // The decrement comes before fetchForm, so the form is fetched after
                            // the model has moved back; from step 3, back reloads with the counter
                            // at step 2.
                            profileModel.decrementEuQuestionnaireStep()
                            fetchForm()
                        }
                    }
                    is ViewState.Stage.Failure,
                    is ViewState.Stage.Completed -> {
                        // These stages have no unsaved answers, so they leave at once without the
                        // dialog.
                        profileModel.resetEuQuestionnaireStep()
                        navigateBack()
                    }
                    is ViewState.Stage.Success -> {
                        profileModel.resetEuQuestionnaireStep()
                        // The verification fetch is restarted so the status reflects the new
                        // submission after leaving.
                        profileModel.fetchVerification.start()
                        navigateBack()
                    }
                }
            }
        }

        // Unlike back, close always goes through the confirmation dialog, whatever the stage.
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

        // Progress emissions only change the Application stage; in every other stage they are
        // dropped.
        onEach(profileModel.euQuestionnaireProgress) {
            transitionTo { state, progress ->
                if (state.stage is ViewState.Stage.Application) {
                    state.copy(
                        stage = state.stage
                            .copy(progress = progress)
                    )
                } else {
                    state
                }
            }
        }

        configureFormActions<SubmitEuQuestionnaireResult>(
            transform = { state, content -> state.copy(formState = content) },
            formState = ViewState::formState,
            onFormSubmitted = { result ->
                if (result is SubmitEuQuestionnaireResult.NextStep) {
                    fetchForm()
                }
            },
            submitSuccessStateWrite = { state, result ->
                if (result is SubmitEuQuestionnaireResult.Success) {
                    // Both branches set formState to Ready, so the submit's loading state is
                    // cleared whatever the result.
                    state.copy(stage = ViewState.Stage.Success, formState = ContentLoadState.Ready)
                } else {
                    state.copy(formState = ContentLoadState.Ready)
                }
            },
        )

        onEach(generator.fetch.jobFlow.jobErrors(false)) {
            transitionTo { state, error ->
                if (error is ApiError && error.code == "CLOSED") {
                    if (state.stage is ViewState.Stage.Application) {
                        state.copy(stage = ViewState.Stage.Failure(strRef(error.result ?: "")))
                    } else {
                        state
                    }
                } else {
                    state
                }
            }
        }

        onEach(intent0(ViewIntents::resend)) {
            // The state is reset to Application with the current progress before the form is
            // fetched; firstOrNull gives null if the flow completes without emitting.
            transitionTo { state, _ ->
                state.copy(
                    stage = ViewState.Stage.Application(
                        progress = profileModel.euQuestionnaireProgress.firstOrNull()
                    )
                )
            }
            action { _, _, _ ->
                fetchForm()
            }
        }

        onEach(intent0(ViewIntents::contactSupport)) {
            // Support requests are forwarded to the shared mediator rather than handled on this
            // screen.
            action { _, _, _ ->
                actionsMediator.accept(UiMessage.Action.Support)
            }
        }
    }

    private companion object {

        // A sent questionnaire can be filled in again 30 days after the application date
        private val Verification.Status.stage: ViewState.Stage
            get() = when (this) {
                is Verification.Status.Applied -> {
                    // With no applicationDate, availableAt is null, so both texts are empty and
                    // the resend flag is false.
                    val availableAt = this.applicationDate?.plus(Period.ofDays(RESEND_INTERVAL_DAYS))
                    ViewState.Stage.Completed(
                        this.applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR) ?: "",
                        resRef(
                            R.string.questionnaire_info_availableAtTemplate,
                            availableAt?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR) ?: "",
                        ),
                        availableAt != null && LocalDate.now() > availableAt,
                    )
                }
                else -> ViewState.Stage.Application()
            }
    }
}
