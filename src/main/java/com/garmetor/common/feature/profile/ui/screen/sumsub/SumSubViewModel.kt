/*
 * Runs an identity-verification screen as a state machine. Starting the machine fetches a token.
 * Each new successful token launches the SumSub SDK, and the SDK's callbacks are turned into
 * events that either change the view state or navigate back. Separately, the fetch's loading and
 * error states are written into the same view state, and retrying the fetch restarts the whole
 * chain. The token-expiration handler and the SDK builder share the repository and the activity
 * context. The SDK instance is built on the main thread before it is launched.
 */
package com.garmetor.common.feature.profile.ui.screen.sumsub

import android.app.Activity
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.ProfileRepository
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.SumSubToken
import com.garmetor.common.feature.profile.ui.screen.sumsub.mapper.sumsubErrorMapper
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

/**
 * SumSub KYC screen.
 *
 * On entry the SumSub token is fetched; once it arrives the SumSub SDK is launched
 * and its callbacks are delivered as [SumSubResult] events:
 *   - Approved → Snackbar + navigateBack()
 *   - Rejected → error state
 *   - Closed   → navigateBack()
 */
@Inject
@ViewModel(scope = ProfileScope::class)
@Stable
class SumSubViewModel(
    private val model: ProfileModel,
    private val repository: ProfileRepository,
    @ActivityContext private val context: Activity
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    // Called by SumSub SDK when the access token expires mid-session.
    @Suppress("RunBlocking")
    private val expirationHandler = object : TokenExpirationHandler {
        // The SDK calls this synchronously. runBlocking holds the calling thread until the
        // repository returns a fresh token, and that token's string replaces the expired one. Any
        // exception from readSumSubToken is rethrown by runBlocking into the SDK's callback.
        override fun onTokenExpired(): String {
            return runBlocking { repository.readSumSubToken().token }
        }
    }

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Pairs the empty initial state with starting the token fetch, so the request begins as
        // soon as the machine starts.
        initial = ViewState() to { model.fetchSumSubToken.start() }

        // ── 1. Back navigation (no payload) ─────────────────────
        onEach(intent0(ViewIntents::navigateBack)) {
            // This intent has no payload, so state and event are ignored and only navigation
            // happens.
            action { _, _, _ -> navigateBack() }
        }

        // ── 2. SumSub SDK events — token arrives, SDK launches ─────────────
        onEach(model.fetchSumSubToken.jobFlow.successResults(false).distinctUntilChanged().transformLatest<SumSubToken, SumSubResult> { token ->
            emitAll(sumSubEvents(token))
        }) {
            // Runs before the action for the same event. copy with a positional argument writes
            // the first ViewState field, the same field the load-state transitions below write. So
            // a Rejected event shows its error through the normal content-load rendering.
            transitionTo { state, event ->
                when (event) {
                    SumSubResult.Rejected -> state.copy(sumSubError)
                    // These events leave the state untouched, and their whole effect lives in the
                    // action block.
                    SumSubResult.Approved, SumSubResult.Closed -> state
                }
            }
            // For Approved, the snackbar event is sent before navigating back, so it is queued
            // while the screen is still active.
            action { _, _, event ->
                when (event) {
                    SumSubResult.Approved -> {
                        sendViewEvent(Snackbar(resRef(R.string.applicationSent)))
                        navigateBack()
                    }

                    SumSubResult.Closed -> navigateBack()
                    SumSubResult.Rejected -> {} // error state is set by transitionTo
                }
            }
        }

        // ── 3. Load states (loading / error / content via configureContentLoadTransitions) ──
        configureContentLoadTransitions(
            model.fetchSumSubToken,
            contentLoadState = { state -> state.loadingState },
            onContentLoadStateChange = { state, loadingState ->
                state.copy(
                    loadingState
                )
            },
            errorActions = ErrorActions(
                { model.fetchSumSubToken.start() },
                ::sumsubErrorMapper
            ),
            false
        )
    }

    // ── SumSub SDK → Flow bridge ──────────────────────────────────────────────
    /**
     * Wraps the SumSub SDK callbacks into a [Flow] via [callbackFlow].
     * The SDK is dismissed when the flow collection is cancelled.
     */
    private fun sumSubEvents(token: SumSubToken): Flow<SumSubResult> = callbackFlow {
        // trySend does not suspend, so SDK callbacks can call it from any thread. If the channel
        // is already closed, the result is dropped instead of throwing.
        val sdk = createSdkLauncher(token) { result -> trySend(result) }
        // Main.immediate skips a redispatch when the collector is already on the main thread.
        // launch only runs after createSdkLauncher has returned the built SDK.
        withContext(Dispatchers.Main.immediate) { sdk.launch() }
        // The flow never closes itself, even after a Closed result. It stays open until the
        // collector cancels it. Because the caller uses transformLatest, a new distinct token
        // cancels this flow, and awaitClose then dismisses the old SDK.
        awaitClose { sdk.dismiss() }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** SDK Builder must be called on Main. */
    private suspend fun createSdkLauncher(
        token: SumSubToken,
        onResult: (SumSubResult) -> Unit
    ): SNSMobileSDK.SDK {
        // The builder, its handlers and build all run inside one main-thread block. The caller
        // therefore gets a finished SDK regardless of which thread it was on.
        return withContext(Dispatchers.Main.immediate) {
            SNSMobileSDK.Builder(context)
                .withAccessToken(token.token, expirationHandler)
                .withStateChangedHandler(object : SNSStateChangedHandler {
                    override fun onStateChanged(
                        previousState: SNSSDKState,
                        currentState: SNSSDKState
                    ) {
                        // Only these two states produce events, and every other state change is
                        // ignored. For example, a move from pending to Approved emits Approved. A
                        // move to any other non-final state emits nothing.
                        if (currentState == SNSSDKState.Approved) {
                            onResult(SumSubResult.Approved)
                        } else if (currentState == SNSSDKState.FinallyRejected) {
                            onResult(SumSubResult.Rejected)
                        }
                    }
                })
                .withCompleteHandler(object : SNSCompleteHandler {
                    // The mapping looks only at the kind of completion, and the state argument is
                    // not used. AbnormalTermination becomes Rejected, which shows the error.
                    // SuccessTermination becomes Closed, which navigates back.
                    override fun onComplete(result: SNSCompletionResult, state: SNSSDKState) {
                        onResult(
                            when (result) {
                                is SNSCompletionResult.AbnormalTermination -> SumSubResult.Rejected
                                is SNSCompletionResult.SuccessTermination -> SumSubResult.Closed
                            }
                        )
                    }
                })
                .build()
        }
    }

    /**
     * This fixed error is set only by Rejected events, while failed token fetches go through
     * sumsubErrorMapper instead. It offers a support action rather than a retry.
     */
    private val sumSubError =
        ContentLoadState.Error(
            UiError(
                message = UiMessage(
                    title = resRef(R.string.sumsub_error_title),
                    description = resRef(R.string.sumsub_error_description),
                    primaryAction = UiMessage.Action.Support,
                    illustration = UiMessage.Illustration.AccessDenied
                )
            )
        )
}
