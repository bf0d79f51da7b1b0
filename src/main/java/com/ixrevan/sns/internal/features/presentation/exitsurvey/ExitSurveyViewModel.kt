/*
 * Runs an exit survey screen. On first observation it loads option keys from the use case, builds
 * one form item from their translated labels, and emits a Showing state whose button is enabled
 * only when something is selected. Form callbacks toggle option keys in a set backed by the
 * saved-state handle and recompute that button flag. Continue switches to a Success state with a
 * thank-you text and closes after a delay, while Skip closes at once. observeState has to run
 * before events arrive, since it is what moves uiState out of Idle.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.presentation.form.FormListener
import com.ixrevan.sns.internal.core.presentation.form.FormValueProvider
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateDelegate
import com.ixrevan.sns.internal.features.data.repository.common.SdkStateRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepositoryApi
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase
import com.ixrevan.sns.internal.log.InternalLogger
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class ExitSurveyViewModel(
    savedStateHandle: SavedStateHandle,
    sdkStateRepository: SdkStateRepository,
    dataRepositoryApi: DataRepositoryApi,
    private val optionsSource: ExitSurveyUseCase
) : BaseScreen<ExitSurveyState, BaseScreen.Event>(sdkStateRepository, dataRepositoryApi), FormListener {

    companion object

    sealed class ExitSurveyState : BaseScreen.ViewState.Content() {
        object Idle: ExitSurveyState()
        data class Showing(
            val continueText: String?,
            val skipText: String?,
            val buttonEnabled: Boolean
        ) : ExitSurveyState()
        data class Success(
            val successText: String?,
            val selectedOptions: Set<String>
        ) : ExitSurveyState()
    }

    sealed interface ExitSurveyEvent : BaseScreen.Event {
        object Skip: ExitSurveyEvent
        object Continue: ExitSurveyEvent
    }

    /**
     * The selected option keys are kept under "KEY_OPTIONS" in the saved-state handle, and every
     * read and write of selectedOptions goes through this delegate.
     */
    private val selectedOptionsState = SavedStateDelegate(savedStateHandle, "KEY_OPTIONS", emptySet<String>().toMutableSet())
    private var selectedOptions: MutableSet<String> by selectedOptionsState

    private val uiState = MutableStateFlow<ExitSurveyState>(ExitSurveyState.Idle)
    private var continueJob: Job? = null

    /**
     * The form asks for each field's value by field name. The answer is "true" or "false"
     * depending on whether that key is in the selection, which matches the strings onValueChanged
     * parses with toBoolean.
     */
    override val formValueSource: FormValueProvider = object : FormValueProvider {
        override fun getValue(filterId: String, fieldFName: String): String? =
            selectedOptions.contains(fieldFName).toString()
    }

    private val formState = MutableStateFlow(FormListener.FormState(0, emptyList(), null, FormListener.FormExtras()))
    override val formStateFlow: StateFlow<FormListener.FormState>
        get() = formState

    override fun observeState(params: BaseScreen.ScreenParams): Flow<ExitSurveyState> {
        // Init Options

        val options = optionsSource.getOptions()
        // With no options, the error is logged and passed to throwError under "TYPE_UNKNOWN". An
        // empty flow is then returned, so this screen emits no state at all.
        if (options.isEmpty()) {
            IllegalArgumentException("Exit Survey is enabled but doesn't have any options.").let {
                it.message.orEmpty().also { message -> InternalLogger.e(logTag(), message, it) }
                throwError(it, "TYPE_UNKNOWN")
                return emptyFlow()
            }
        }
        InternalLogger.v("ExitSurvey", "Loaded options: ${options.joinToString()}")
        // An option with no translation for "sns_exit_survey_option_<key>" is dropped by
        // mapNotNull, and a null configTranslations drops every option. Each kept entry pairs the
        // key with its label. For example, options [a, b] with only b translated give [(b,
        // label)].
        formState.update {
            FormListener.FormState(
                0,
                listOf(
                    optionsSource.buildFormItem(
                        params.configTranslations?.getString("sns_exit_survey_title"),
                        options
                            .mapNotNull { option ->
                                params.configTranslations?.getString("sns_exit_survey_option_$option")
                                    ?.let { option to it }
                            }
                    )
                ),
                null,
                FormListener.FormExtras()
            )
        }

        // Init UI state
        uiState.update {
            InternalLogger.v("ExitSurvey", "Initial state, selected options: ${selectedOptions.joinToString()}")
            // buttonEnabled follows whatever selection the saved state already holds, so a screen
            // that starts with one stored key also starts with the button enabled.
            ExitSurveyState.Showing(
                continueText = params.configTranslations?.getString("sns_exit_survey_action_continue"),
                skipText = params.configTranslations?.getString("sns_exit_survey_action_skip"),
                buttonEnabled = selectedOptions.isNotEmpty()
            )
        }
        return uiState
    }

    override fun onEvent(event: BaseScreen.Event) {
        // The cast throws ClassCastException for any event that is not an ExitSurveyEvent.
        when (event as ExitSurveyEvent) {
            ExitSurveyEvent.Continue -> onContinueClicked()
            ExitSurveyEvent.Skip -> onSkipClicked()
        }
    }

    private fun onContinueClicked() {
        InternalLogger.v("ExitSurvey", "Clicked continue, selected options: ${selectedOptions.joinToString()}")
        // Cancelling the previous job means a repeated Continue tap replaces the running coroutine
        // instead of running a second one beside it.
        continueJob?.cancel()
        continueJob = viewModelScope.launch {
            // Update UI to show a thank you message.
            uiState.update {
                ExitSurveyState.Success(
                    successText = getString(id = "sns_exit_survey_thanks"),
                    selectedOptions = selectedOptions
                )
            }

            // The screen closes with FinishReason.Closed after 2000 ms
            // (TimeUnit.SECONDS.toMillis(2)), which leaves the thank-you text on screen in the
            // meantime.
            finish(reason = FinishReason.Closed(), delay = TimeUnit.SECONDS.toMillis(2))
        }
    }

    private fun onSkipClicked() {
        InternalLogger.v("ExitSurvey", "Clicked skip\u2026")
        // Skip uses the same finish reason as Continue, but with no delay and no Success state.
        finish(reason = FinishReason.Closed())
    }

    override fun onValueChanged(item: FormItem, value: String?) {
        val option = item.field.id
        // Callbacks without a field id or a value are ignored. toBoolean is true only for "true"
        // in any letter case, so any other string removes the key: "TRUE" adds it, "yes" removes
        // it.
        if (option != null && value != null) {
            val stringValue = value.toBoolean()
            if (stringValue) selectedOptions.add(option)
            else selectedOptions.remove(option)

            val oldUiState = uiState.value
            // Only a Showing state is rewritten. A toggle after Continue still changes the set but
            // leaves the Success state as it is.
            if (oldUiState is ExitSurveyState.Showing) {
                val newUiState = oldUiState.copy(
                    buttonEnabled = selectedOptions.isNotEmpty()
                )
                InternalLogger.v("ExitSurvey", "Updated selected options: ${selectedOptions.joinToString()}")
                uiState.update { newUiState }
            }
        }
    }

}
