/*
 * Drives a registration flow: it picks the first destination from the navigation arguments, then
 * turns each incoming event into a dispatch or into a FlowDismiss or FlowComplete call on
 * navigate. onEvent sends step values to handleStatus, screen-provider events to handleAction, and
 * success results through handleResult, which also ends in handleStatus. handleStatus completes
 * the flow on Registered and dispatches every other step. selectedScheme is written when an email
 * credential change arrives and read when a card is selected, so that change has to come first for
 * the selection to go ahead instead of dismissing.
 */
package app.registration2

import app.auth.keys.EmailRegistration
import app.auth.keys.FailureResult
import app.auth.keys.GuestKey
import app.auth.keys.PhoneVerification
import app.auth.keys.ReservedKey
import app.auth.keys.SuccessResult
import app.di2.RegistrationComponent
import app.feedback2.ActionContent
import app.flows.FlowEventHandler
import app.navigation6.Dismissed
import app.navigation6.NavigationResult
import app.navigation6.Session
import app.navigation9.LifecycleOwnerWrapper
import app.screens2.ActionDispatcher
import app.screens2.ValueMapper
import app.screens3.Closed
import app.screens3.Completed
import app.screens3.NextStage
import app.screens3.Resumed
import app.screens3.RegistrationEvent
import app.ui2.StatusFilters
import app.ui2.StepFactory
import auth.events.ChangeCredentials
import auth.events.FlowScreenProvider
import auth.events.OtpDismissedFromWithdrawalError
import auth.events.OtpInputDismissed
import auth.events.OtpInputSkip
import auth.events.OtpInputSuccess
import auth.events.SupportRequested
import card.CardCancelled
import card.CardCompleted
import card.CardEvent
import card.CardOpened
import card.CardRemoved
import card.CardSelected
import com.litefinance.cabinet.R
import component.ComponentInfo
import flow.FlowComplete
import flow.FlowDismiss
import flow.NavigationArgs
import flow.ResumeCallback
import flow.StepArgs
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import progress.RegistrationSession
import progress.RegistrationStep
import progress.RegistrationStep2

class RegistrationViewModel(
    args: NavigationArgs,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    private val environment: RegistrationComponent,
    val navigate: FlowEventHandler,
) : ComponentInfo(lifecycleOwnerWrapper) {
    /**
     * Taken once from the environment; scope() returns this same instance, and the
     * already-registered dialog is launched in it.
     */
    private val scope: CoroutineScope = environment.scope()

    /**
     * Built with this instance and handed out unchanged by reducer().
     */
    private val reducer = RegistrationViewModelProvider(this)

    /**
     * Becomes true only when an OTP is dismissed from a withdrawal error or support is requested;
     * nothing here sets it back to false.
     */
    var finished: Boolean = false

    /**
     * Computed once at construction and always holds exactly one destination: for StepArgs, the
     * destination mapped from the parsed next step's stage; for any other args, InitialStep.
     */
    private val steps: List<RegistrationDestination> = buildList {
        when (args) {
            is StepArgs -> {
                val parsed = StepFactory.parseStep(args.nextStep)
                add(toDestination(parsed.stage))
            }

            else -> add(InitialStep)
        }
    }

    /**
     * Stays null until a ChangeCredentials event carries an EmailRegistration; while it is null,
     * CardSelected dismisses the flow.
     */
    var selectedScheme: ReservedKey? = null

    companion object {
        // branches follow the declaration order of RegistrationStep
        fun toDestination(step: RegistrationStep): RegistrationDestination = when (step.ordinal) {
            1 -> OtpScheme(GuestKey)
            2 -> PhoneStep
            4 -> EmailStep
            else -> FallbackStep
        }

        suspend fun showAlreadyRegistered(viewModel: RegistrationViewModel) {
            // Suspends until the dialog's ResumeCallback resumes the continuation; if the
            // coroutine is cancelled first, the wait throws and the dismiss below never runs.
            suspendCancellableCoroutine<Unit> { continuation ->
                viewModel.lifecycleOwner.owner.show(
                    ActionContent(
                        StatusFilters.showSingleFilter(R.string.registration_userAlreadyRegistered_title),
                        StatusFilters.showSingleFilter(R.string.registration_userAlreadyRegistered_description),
                        StatusFilters.showSingleFilter(R.string.registration_userAlreadyRegistered_actionTitle),
                        ResumeCallback(continuation, 1),
                    )
                )
            }
            // Reached only after the user has acted on the dialog, so the flow closes once the
            // message has been acknowledged.
            viewModel.navigate.invoke(FlowDismiss)
        }
    }

    override fun scope(): CoroutineScope = scope

    /**
     * Uses the same FlowDismiss path that the close and dismiss events take.
     */
    override fun dismiss() = navigate.invoke(FlowDismiss)

    /**
     * The first matching branch wins, so a value matching several types is handled by the earlier
     * one, and unmatched events are ignored; both session branches dispatch an EmailRegistration
     * built from the session value.
     */
    override fun onEvent(event: Any) = when (event) {
        is NavigationResult -> when (val result = event) {
            is Dismissed -> navigate.invoke(FlowDismiss)
            is Session -> dispatch(ActionDispatcher(6, EmailRegistration(result.session)))
        }

        is RegistrationEvent -> when (val registrationEvent = event) {
            is Closed -> navigate.invoke(FlowDismiss)
            is Completed -> navigate.invoke(FlowComplete)
            is NextStage -> handleStatus(registrationEvent.stage)
            is Resumed -> handleStatus(registrationEvent.step)
        }

        is RegistrationSession -> dispatch(ActionDispatcher(6, EmailRegistration(event.value)))
        is RegistrationStep2 -> handleStatus(event.stage)
        is RegistrationStep -> handleStatus(event)
        is FlowScreenProvider -> handleAction(event)

        is CardEvent -> when (event) {
            CardOpened -> dispatch(ValueMapper(16))
            CardSelected -> {
                // Copied to a local so the null check and the dispatch see the same value.
                val scheme = selectedScheme
                if (scheme == null) navigate.invoke(FlowDismiss) else
                    dispatch(ActionDispatcher(8, scheme))
            }

            CardRemoved -> dispatch(ValueMapper(11))
            CardCompleted -> navigate.invoke(FlowComplete)
            CardCancelled -> navigate.invoke(FlowDismiss)
        }

        else -> Unit
    }

    /**
     * Registered ends the flow with FlowComplete and is never dispatched; every other step is
     * dispatched together with this view model.
     */
    fun handleStatus(step: RegistrationStep) {
        if (step == RegistrationStep.Registered) return navigate.invoke(FlowComplete)
        dispatch(ActionDispatcher(this, step))
    }

    /**
     * Skip and success events are treated alike: a success result advances, a failure shows the
     * already-registered dialog, phone verification moves to its parsed stage, and any other
     * result counts as Registered and completes the flow.
     */
    fun handleAction(event: FlowScreenProvider) = when (event) {
        is OtpInputDismissed -> navigate.invoke(FlowDismiss)
        is OtpInputSkip -> when (val result = event.result) {
            is SuccessResult -> handleResult(result)
            is FailureResult -> {
                // Launched in the scope so that handling returns at once while the dialog waits
                // for the user.
                scope.launch {
                    showAlreadyRegistered(this@RegistrationViewModel)
                }
            }

            is PhoneVerification -> handleStatus(StepFactory.parseStep(result.nextStep).stage)
            else -> handleStatus(RegistrationStep.Registered)
        }

        is OtpInputSuccess -> when (val result = event.result) {
            is SuccessResult -> handleResult(result)
            is FailureResult -> {
                scope.launch {
                    showAlreadyRegistered(this@RegistrationViewModel)
                }
            }

            is PhoneVerification -> handleStatus(StepFactory.parseStep(result.nextStep).stage)
            else -> handleStatus(RegistrationStep.Registered)
        }

        is ChangeCredentials -> when (val scheme = event.scheme) {
            is EmailRegistration -> {
                // Stored before dispatching so that a later CardSelected can send this scheme.
                selectedScheme = scheme
                dispatch(ValueMapper(13))
            }

            is GuestKey -> dispatch(ValueMapper(14))
            else -> navigate.invoke(FlowDismiss)
        }

        is OtpDismissedFromWithdrawalError,
        is SupportRequested,
            -> {
            // Set before the dispatch, so anything reacting to ValueMapper(15) already sees the
            // flow as finished.
            finished = true
            dispatch(ValueMapper(15))
        }
    }

    /**
     * A phone stage in a long registration dispatches ValueMapper(12) and stops there; any other
     * parsed stage goes to handleStatus, so a Registered stage completes the flow.
     */
    fun handleResult(result: SuccessResult) {
        val step = StepFactory.parseStep(result.nextStep)
        if (step.phoneStage && result.isLongRegistration) return dispatch(
            ValueMapper(12))
        handleStatus(step.stage)
    }

    override fun reducer(): Function2<*, *, *> = reducer

    override fun steps(): List<RegistrationDestination> = steps
}
