/*
 * Runs an identity-verification screen: it fetches a token, launches the SNSMobileSDK flow with
 * it, and turns the SDK's callbacks into screen outcomes. On creation the state machine starts the
 * token fetch. Each new successful token goes through flatMapLatest into a callbackFlow, which
 * builds and launches the SDK on the main thread and dismisses it when collection stops. Approval
 * shows a snackbar and goes back, rejection shows an error state, and a normal close just goes
 * back. configureContentLoadTransitions wires the fetch's load and error states, and its retry
 * restarts the fetch.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.sumsub

import android.app.Activity
import androidx.compose.runtime.Stable
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileRepository
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SumSubToken
import com.garmetor.common.feature.profile.ui.screen.sumsub.mapper.sumsubErrorMapper
import com.garmetor.uikit.event.Snackbar
import com.ixrevan.sns.core.SNSMobileSDK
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

@ViewModel(scope = ProfileScope::class)
@Inject
@Stable
internal class SumSubViewModel(
    private val model: ProfileModel,
    private val repository: ProfileRepository,
    @ActivityContext
    private val context: Activity,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    // The SDK calls this synchronously, so the fresh token is read blocking
    private val expirationHandler = object : TokenExpirationHandler {
        // runBlocking rethrows any exception from readSumSubToken, so a failed refresh propagates
        // out of onTokenExpired into the SDK.
        override fun onTokenExpired(): String = runBlocking {
            repository.readSumSubToken().value
        }
    }

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The entry action starts the fetch as soon as the machine is built, so loading begins
        // before any intent arrives.
        initial = ViewState() to {
            model.fetchSumSubToken.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // distinctUntilChanged keeps a repeated identical token from relaunching the SDK.
        // flatMapLatest cancels the previous callbackFlow when a different token arrives, which
        // dismisses the old SDK instance through awaitClose.
        onEach(
            model.fetchSumSubToken.jobFlow.successResults(false)
                .distinctUntilChanged()
                .flatMapLatest { sumSubEvents(it) }
        ) {
            transitionTo { state, result ->
                when (result) {
                    // Only Rejected changes state, swapping loadingState for the access-denied
                    // error. Approved and Closed leave it untouched because their actions navigate
                    // away.
                    SumSubResult.Rejected -> state.copy(loadingState = sumSubError)
                    SumSubResult.Approved,
                    SumSubResult.Closed -> state
                }
            }
            action { _, _, result ->
                when (result) {
                    SumSubResult.Approved -> {
                        sendViewEvent(Snackbar(resRef(R.string.applicationSent)))
                        navigateBack()
                    }

                    SumSubResult.Rejected -> Unit // handled in transitionTo
                    SumSubResult.Closed -> navigateBack()
                }
            }
        }

        // The retry action restarts the same fetch job, and its failures are turned into UI errors
        // by sumsubErrorMapper.
        configureContentLoadTransitions(
            model.fetchSumSubToken,
            { it.loadingState },
            { state, loadingState -> state.copy(loadingState = loadingState) },
            ErrorActions(
                { model.fetchSumSubToken.start() },
                ::sumsubErrorMapper
            ),
            false,
        )
    }

    private fun sumSubEvents(token: SumSubToken): Flow<SumSubResult> = callbackFlow {
        // The SDK callbacks are plain functions, so trySend is used; it never suspends, and a
        // result is dropped if the channel is closed or full.
        val sdk = createSdkLauncher(token) { trySend(it) }

        // Dispatchers.Main.immediate runs the launch without redispatching when already on the
        // main thread.
        withContext(Dispatchers.Main.immediate) {
            sdk.launch()
        }

        // awaitClose keeps the flow open until its collector is cancelled, then dismisses the SDK.
        awaitClose {
            sdk.dismiss()
        }
    }

    /**
     * Of the state changes, only Approved and FinallyRejected are reported. On completion, an
     * abnormal termination maps to Rejected and a success termination maps to Closed.
     */
    private suspend fun createSdkLauncher(token: SumSubToken, onResult: (SumSubResult) -> Unit) =
        withContext(Dispatchers.Main.immediate) {
            SNSMobileSDK.Builder(context)
                .withAccessToken(token.value, expirationHandler)
                .withStateChangedHandler { _, currentState ->
                    if (currentState == SNSSDKState.Approved) {
                        onResult(SumSubResult.Approved)
                    } else if (currentState == SNSSDKState.FinallyRejected) {
                        onResult(SumSubResult.Rejected)
                    }
                }
                .withCompleteHandler { result, _ ->
                    onResult(
                        when (result) {
                            is SNSCompletionResult.AbnormalTermination -> SumSubResult.Rejected
                            is SNSCompletionResult.SuccessTermination -> SumSubResult.Closed
                        }
                    )
                }
                .build()
        }

    /**
     * This error is built once per view model and shown after a rejection, offering a support
     * action.
     */
    private val sumSubError = ContentLoadState.Error(
        UiError(
            UiMessage(
                resRef(R.string.sumsub_error_title),
                resRef(R.string.sumsub_error_description),
                UiMessage.Action.Support,
                illustration = UiMessage.Illustration.AccessDenied,
            ),
        ),
    )
}
