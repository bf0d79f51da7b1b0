/*
 * Runs an app-rating prompt as a state machine held in one StateFlow. Model events open the
 * selector stage, setRate and toggleSkip record the user's choices, confirmRate moves to a
 * positive or negative stage, and the leave and dismiss methods clear the prompt. The feedback URL
 * comes from the model, and its fetch restarts after a fixed pause each time it fails. A positive
 * rating either opens the store page or runs the Play in-app review flow, depending on whether the
 * user asked for the prompt.
 */
package com.garmetor.common.feature.feedback.ui

import android.app.Activity
import androidx.compose.runtime.Immutable
import com.google.android.play.core.review.ReviewManagerFactory
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.entity.Rate
import com.garmetor.common.feature.feedback.ui.entity.Stage
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R.string as RString
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.event.ViewEventsHostMediator
import ru.evlarex.remo.Task0
import ru.evlarex.remo.errors
import ru.evlarex.resources.resRef

@SingleIn(AuthorizedScope::class)
class FeedbackEngine @Inject constructor(
  private val model: FeedbackModel,
  private val actionsMediator: UiActionsMediator,
  private val appLauncher: AppLauncher,
  private val targetApp: TargetApp,
  private val viewEventsHostMediator: ViewEventsHostMediator,
  @ActivityContext private val activity: Activity,
  @FlowCoroutineScope(AuthorizedScope::class) private val coroutineScope: CoroutineScope,
) {

	private val _state: MutableStateFlow<State> = MutableStateFlow(value = State())
	val state: StateFlow<State> = _state

	/**
	 * These collectors run in the shared coroutineScope for as long as it lives. Each error from
	 * the fetch job schedules one more start, so retries go on while fetching keeps failing.
	 */
	init {
		model.showFeedbackProposalEvents.onEach { event ->
			_state.update { currentState ->
				currentState.copy(
					stage = Stage.Selector,
					isUserRequest = event.isUserRequest,
				)
			}
		}.launchIn(scope = coroutineScope)

		model.feedbackUrl.onEach { eventUrl ->
			_state.update { currentState ->
				currentState.copy(feedbackUrl = eventUrl)
			}
		}.launchIn(scope = coroutineScope)

		model.fetchFeedbackUrl.start()
		// Retry fetching the feedback URL after a pause whenever it fails
		model.fetchFeedbackUrl.jobFlow.errors().onEach {
			delay(timeMillis = FEEDBACK_FETCHING_TIMEOUT_MILLIS)
			model.fetchFeedbackUrl.start()
		}.launchIn(scope = coroutineScope)
	}

	private fun showErrorSnackbar() {
		viewEventsHostMediator.sendViewEvent(
			event = Snackbar(
				message = resRef(RString.error_loadData_title),
				isError = true,
			),
		)
	}

	private fun showSuccessSnackbar() {
		viewEventsHostMediator.sendViewEvent(
			event = Snackbar(
				message = resRef(RString.transaction_status_success_title),
			),
		)
	}

	fun confirmRate() {
		// The skip choice is saved only here or in dismiss, not when it is toggled.
		if (_state.value.skipSelected) {
			model.disableFeedback()
		}
		_state.update { currentState ->
			currentState
				.copy(
					stage = if (currentState.selected?.isPositive == true) {
						Stage.Positive
					} else {
						Stage.Negative
					},
				)
		}
	}

	/**
	 * Resets stage, selection and skip flag so the next proposal starts fresh. isUserRequest and
	 * feedbackUrl are kept.
	 */
	fun dismiss() {
		if (_state.value.skipSelected) {
			model.disableFeedback()
		}
		_state.update { currentState ->
			currentState
				.copy(
					stage = null,
					selected = null,
					skipSelected = false,
				)
		}
	}

	fun leaveNegativeFeedback() {
		val feedbackUrl = _state.value.feedbackUrl
		// Until the URL has been fetched, this call does nothing and the negative stage stays on
		// screen.
		if (feedbackUrl != null) {
			_state.update { currentState ->
				currentState
					.copy(
						stage = null,
						selected = null,
						skipSelected = false,
					)
			}
			// Completion is recorded as soon as the action is handed off, with no confirmation
			// that feedback was sent.
			actionsMediator.accept(action = UiMessage.Action.Feedback(feedbackUrl = feedbackUrl))
			model.setFeedbackCompleted()
		}
	}

	fun leavePositiveFeedback() {
		_state.update { currentState ->
			currentState
				.copy(
					stage = null,
					selected = null,
					skipSelected = false,
				)
		}
		// This is read after the reset above, which leaves isUserRequest untouched, so it still
		// holds the value from the proposal event.
		if (_state.value.isUserRequest) {
			// The store-page path never calls setFeedbackCompleted.
			coroutineScope.launch {
				appLauncher.openAppInGooglePlay(packageName = targetApp.id)
			}
		} else {
			// The Play review runs in two steps: requestReviewFlow obtains the ReviewInfo and
			// launchReviewFlow shows it. If either step fails, an error snackbar is shown. Only a
			// successful launch marks feedback completed.
			val manager = ReviewManagerFactory.create(activity)
			manager
				.requestReviewFlow()
				.addOnCompleteListener { request ->
					if (request.isSuccessful) {
						val info = request.result
						manager
							.launchReviewFlow(activity, info)
							.addOnCompleteListener {
								if (it.isSuccessful) {
									model.setFeedbackCompleted()
								} else {
									showErrorSnackbar()
								}
							}
					} else {
						showErrorSnackbar()
					}
				}
		}
	}

	fun setRate(rate: Rate) {
		_state.update { currentState -> currentState.copy(selected = rate) }
	}

	fun toggleSkip() {
		_state.update { currentState -> currentState.copy(skipSelected = !currentState.skipSelected) }
	}

	@Immutable
	data class State(
		val stage: Stage? = null,
		val selected: Rate? = null,
		val skipSelected: Boolean = false,
		val isUserRequest: Boolean = false,
		val feedbackUrl: UrlPath? = null,
	) {

		/**
		 * This is computed when each State is built, so every copy re-derives it from the current
		 * selection.
		 */
		val confirmationEnabled = selected != null
	}
}

/**
 * The pause in milliseconds between a failed feedback-URL fetch and the next attempt.
 */
private const val FEEDBACK_FETCHING_TIMEOUT_MILLIS = 3000L
