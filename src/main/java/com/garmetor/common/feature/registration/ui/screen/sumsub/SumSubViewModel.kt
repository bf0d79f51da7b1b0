/*
 * Runs the identity-verification step of registration by launching the SNS mobile SDK and turning
 * its outcome into the next registration stage. When the state machine starts, it fetches a token.
 * Each distinct successful token opens the SDK inside a callback flow, and each result the SDK
 * reports starts the form submission. A successful submission emits the stage named in its result.
 * The loading and error states of both the token fetch and the submission are written into the one
 * loadingState field.
 */
package com.garmetor.common.feature.registration.ui.screen.sumsub

import android.app.Activity
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationRepository
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.domain.entity.RegistrationFormStepResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.toAppUiError
import com.garmetor.lib.annotation.ViewModel
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

@Inject
@Stable
@ViewModel(scope = RegistrationScope::class)
class SumSubViewModel(
    private val model: RegistrationModel,
    private val repository: RegistrationRepository,
    @ActivityContext private val context: Activity,
) : BaseViewModel<ViewState, ViewIntents, RegistrationStep.Stage>() {
    /**
     * The SDK calls this synchronously, so runBlocking holds the calling thread until the
     * repository returns a token string.
     */
    private val expirationHandler = object : TokenExpirationHandler {
        override fun onTokenExpired(): String = runBlocking {
            repository.readSumSubToken().value
        }
    }
    override val intents = ViewIntents()
    /**
     * Shown when the SDK terminates abnormally. Its only action emits the Registered stage instead
     * of retrying.
     */
    private val sumSubError = ContentLoadState.Error(
        UiError(
            message = UiMessage(
                title = R.string.sumsub_error_title.resRef(),
                description = R.string.sumsub_error_description.resRef(),
                action = UiMessage.Action.Generic(
                    name = R.string.sumsub_error_passLater.resRef(),
                    listener = { emitResult(RegistrationStep.Stage.Registered) },
                ),
                illustration = UiMessage.Illustration.AccessDenied,
            ),
        ),
    )

    override fun buildMachine(): Machine<ViewState> = machine {
        // The token fetch starts as soon as the machine enters its initial state. The SDK stream
        // below waits on that fetch's successful result.
        initial = ViewState() to {
            model.fetchSumSubToken.start()
        }

        // Leaving this screen hands back the Generic stage.
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                emitResult(RegistrationStep.Stage.Generic)
            }
        }

        // distinctUntilChanged stops a repeated identical token result from relaunching the SDK.
        // flatMapLatest cancels the previous SDK flow when a new token arrives, and that
        // cancellation dismisses the old SDK through awaitClose.
        onEach(
            model.fetchSumSubToken.jobFlow.successResults(true)
                .distinctUntilChanged()
                .flatMapLatest { token -> sumSubEvents(token.value) },
        ) {
            // SuccessTermination leaves the state unchanged. AbnormalTermination replaces
            // loadingState with the sumSubError screen.
            transitionTo { state, event ->
                when (event) {
                    is SNSCompletionResult.AbnormalTermination -> state.copy(loadingState = sumSubError)
                    is SNSCompletionResult.SuccessTermination -> state
                }
            }
            // Submission starts for either kind of result, after the transition above has been
            // applied.
            action { _, _, _ ->
                model.submitSumSubForm.start()
            }
        }

        // Maps the loading, ready and error states of the token fetch into loadingState. The retry
        // action restarts the fetch.
        configureContentLoadTransitions(
            model.fetchSumSubToken,
            { state -> state.loadingState },
            { state, loadingState -> state.copy(loadingState = loadingState) },
            ErrorActions(
                retry = { model.fetchSumSubToken.start() },
            ),
            false,
        )

        configureContentAction(
            model.submitSumSubForm,
            errorStateWrite = { state, error ->
                state.copy(loadingState = ContentLoadState.Error(error.toAppUiError({ model.fetchSumSubToken.start() })))
            },
            loadingStateWrite = { state, isLoading ->
                val loadingState = if (isLoading) {
                    ContentLoadState.Loading
                } else {
                    ContentLoadState.Ready
                }
                state.copy(loadingState = loadingState)
            },
            onSuccess = { _, _, form: RegistrationFormStepResult ->
                emitResult(form.next.stage)
            },
        )
    }

    /**
     * SDK callbacks are not suspending, so results go out through the non-blocking trySend.
     * Results keep flowing until the collector cancels.
     */
    private fun sumSubEvents(token: String): Flow<SNSCompletionResult> = callbackFlow {
        val sdk = createSdkLauncher(token) { result ->
            trySend(result)
        }

        // The SDK is launched on the main thread. Using immediate avoids a redispatch when the
        // caller is already on Main.
        withContext(Dispatchers.Main.immediate) {
            sdk.launch()
        }

        // When the flow closes, whether through flatMapLatest switching tokens or through the
        // machine stopping, the launched SDK is dismissed.
        awaitClose {
            sdk.dismiss()
        }
    }

    private suspend fun createSdkLauncher(
        token: String,
        onResult: (SNSCompletionResult) -> Unit,
    ): SNSMobileSDK.SDK = withContext(Dispatchers.Main.immediate) {
        // The builder uses the injected Activity and runs on Main, the same as launch.
        SNSMobileSDK.Builder(context)
            .withAccessToken(token, expirationHandler)
            .withStateChangedHandler(
                object : SNSStateChangedHandler {
                    override fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState) {
                        // A final verification decision is reported as a successful completion
                        when (currentState) {
                            SNSSDKState.Approved,
                            SNSSDKState.FinallyRejected,
                            -> onResult(SNSCompletionResult.SuccessTermination)

                            else -> Unit
                        }
                    }
                },
            )
            .withCompleteHandler(
                object : SNSCompleteHandler {
                    override fun onComplete(result: SNSCompletionResult, state: SNSSDKState) {
                        // Every completion result is passed on unchanged, whatever the SDK state.
                        onResult(result)
                    }
                },
            )
            .build()
    }
}
