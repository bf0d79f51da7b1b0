/*
 * Runs a suspend-based registration flow on a DelegatingStore. Each screen is pushed with
 * store.appendNode, and the value it returns is cast to the expected result type; any other value
 * throws IllegalStateException. processFlowState turns the entry screen's result into a
 * RegistrationStep. resolveScreenResult may add a choice screen for skipable steps. runStepFlow
 * calls itself with each new step until Registered is reached. Every closing path goes through
 * store.exitHandler.exit, which never returns normally, so it can stand in any branch that must
 * yield a value.
 */
package app.ui2

import authscreen.AuthScreenClosed
import authscreen.AuthScreenResult
import authscreen.HelpRequested
import authscreen.RecoveryRequested
import authscreen.SignInResult
import authscreen.SignUpResult
import auth.events.SupportRequested
import auth.AlreadyRegisteredResult
import auth.InitialEntry
import auth.RegistrationEntry
import auth.StepEntry
import auth.StepResult
import app.auth.keys.SuccessResult
import callbacks.ScreenCallback
import com.litefinance.cabinet.R
import app.feedback2.ActionContent
import entrypoint.EntryScreenCallback
import flow.FlowClosed
import flow.FlowCompleted
import flow.ResumeOnAction
import help.HelpScreenCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import app.state2.DelegatingStore
import recovery.RecoveryClosed
import recovery.RecoveryCompleted
import recovery.RecoveryResult
import screens.ScreenContent
import stepscreen.NextStepSelected
import stepscreen.StepScreenClosed
import stepscreen.StepScreenCompleted
import stepscreen.StepScreenResult
import stepscreen.StepSkipped
import progress.RegistrationStep
import support.SupportResult

object RegistrationFlow {

    /**
     * Определяет следующий шаг регистрации по результату экрана.
     * Если шаг допускает пропуск и регистрация длинная, показывает экран
     * и возвращает выбранный на нём шаг.
     */
    @JvmStatic
    suspend fun resolveScreenResult(
        store: DelegatingStore,
        result: SuccessResult
    ): RegistrationStep {
        // Parses result.nextStep into a RegistrationStep2; only its stage leaves this method.
        val step = StepFactory.parseStep(result.nextStep)
        // The extra screen appears only when the step is skipable and the registration is long;
        // any other combination returns the parsed stage directly.
        if (!step.skipable || !result.isLongRegistration) return step.stage

        val screenResult = store.appendNode(
            c2.b_2.t(k2.b_2(ScreenContent(11, ScreenCallback(12)), true, 2012564242)),
            0
        )
        // as? yields null for a value of another type or a null value, so the elvis throws and
        // reports what was actually received.
        return screenResult.value as? RegistrationStep
            ?: throw IllegalStateException(
                "expected ${RegistrationStep::class.java.simpleName} screen result but was ${screenResult.value}"
            )
    }

    /**
     * Проходит шаги регистрации, пока не будет получен [RegistrationStep.Registered],
     * после чего завершает поток.
     */
    @JvmStatic
    suspend fun runStepFlow(store: DelegatingStore, step: RegistrationStep) {
        // Ветвление по порядковому номеру шага.
        val next: RegistrationStep = when (step.ordinal) {
            // Ordinal 1 reopens the entry screen in step mode, so sign-in, sign-up, recovery and
            // help are handled by processFlowState, which either returns the next step or exits.
            1 -> processFlowState(store, StepEntry)
            // Ordinals 2 and 4 each show their own screen whose value must already be a
            // RegistrationStep; the two branches differ only in the screen arguments.
            2 -> {
                val screenResult = store.appendNode(
                    c2.b_2.t(k2.b_2(ScreenContent(12, ScreenCallback(9)), true, 2012564242)),
                    0
                )
                screenResult.value as? RegistrationStep
                    ?: throw IllegalStateException(
                        "expected ${RegistrationStep::class.java.simpleName} screen result but was ${screenResult.value}"
                    )
            }
            4 -> {
                val screenResult = store.appendNode(
                    c2.b_2.t(k2.b_2(ScreenContent(13, ScreenCallback(10)), true, 2012564242)),
                    0
                )
                screenResult.value as? RegistrationStep
                    ?: throw IllegalStateException(
                        "expected ${RegistrationStep::class.java.simpleName} screen result but was ${screenResult.value}"
                    )
            }
            else -> {
                // Every other ordinal, including 0 and 3, shows the generic step screen, whose
                // value is a StepScreenResult rather than a step.
                val screenResult = store.appendNode(
                    c2.b_2.t(k2.b_2(ScreenContent(14, ScreenCallback(11)), true, 2012564242)),
                    0
                )
                val stepResult = screenResult.value as? StepScreenResult
                    ?: throw IllegalStateException(
                        "expected ${StepScreenResult::class.java.simpleName} screen result but was ${screenResult.value}"
                    )
                // Close and complete end the flow with the matching outcome; selecting or skipping
                // both continue with the step carried in the result.
                when (stepResult) {
                    is StepScreenClosed -> store.exitHandler.exit(store, FlowClosed)
                    is StepScreenCompleted -> store.exitHandler.exit(store, FlowCompleted)
                    is NextStepSelected -> stepResult.step
                    is StepSkipped -> stepResult.step
                }
            }
        }
        // Any step other than Registered starts another round, so each screen adds one more call
        // level until Registered comes back.
        if (next != RegistrationStep.Registered) {
            runStepFlow(store, next)
            return
        }
        // Reaching Registered always ends the flow as completed, never as closed.
        store.exitHandler.exit(store, FlowCompleted)
    }

    /**
     * Показывает диалог о том, что пользователь уже зарегистрирован,
     * дожидается его завершения и закрывает поток.
     */
    @JvmStatic
    suspend fun showUserAlreadyRegistered(store: DelegatingStore): Nothing {
        // The coroutine stays suspended until the dialog button resumes the continuation through
        // ResumeOnAction; if the coroutine is cancelled instead, CancellationException is thrown
        // and the exit below is not reached.
        suspendCancellableCoroutine<Unit> { continuation ->
            store.observe(
                ActionContent(
                    title = TextResource.of(R.string.registration_userAlreadyRegistered_title),
                    text = TextResource.of(R.string.registration_userAlreadyRegistered_description),
                    buttonText = TextResource.of(R.string.registration_userAlreadyRegistered_actionTitle),
                    onButtonClick = ResumeOnAction(continuation, 0)
                )
            )
        }
        // The dialog never yields a step: after the button is pressed the flow is closed, not
        // completed.
        store.exitHandler.exit(store, FlowClosed)
    }

    /**
     * Корректирует диапазон [range] после удаления диапазона [removed].
     */
    @JvmStatic
    fun intersectRanges(range: Long, removed: Long): Long {
        // start and end are read from range through y3.n0, adjusted below, and passed to zc.e9_2.a
        // to form the returned Long.
        var start = y3.n0.e(range)
        var end = y3.n0.d(range)
        val removedStart = y3.n0.e(removed)
        val rangeEnd = y3.n0.d(range)
        // The ranges overlap only when the removed start lies before range's end and range's start
        // lies before the removed end; touching ends do not count, so range 5..10 with removed
        // 10..12 falls through and is returned unchanged.
        if ((removedStart < rangeEnd) and (y3.n0.e(range) < y3.n0.d(removed))) {
            // A range fully covered by the removed one collapses to an empty range at the removed
            // start, e.g. range 4..6 inside removed 2..8 becomes 2..2.
            if ((y3.n0.e(removed) <= y3.n0.e(range)) and (y3.n0.d(range) <= y3.n0.d(removed))) {
                start = y3.n0.e(removed)
                end = start
            } else if ((y3.n0.e(range) <= y3.n0.e(removed)) and (y3.n0.d(removed) <= y3.n0.d(range))) {
                // The removed range lies inside range, so start stays and only end moves back by
                // y3.n0.c(removed).
                end -= y3.n0.c(removed)
            } else {
                val overlapStart = y3.n0.e(removed)
                // In a partial overlap start can never reach the removed end, so this depends on
                // which range starts first: range 2..8 with removed 5..10 is cut to 2..5, while a
                // range starting inside removed moves its start to the removed start and shrinks
                // its end.
                if (start >= y3.n0.d(removed) || overlapStart > start) {
                    end = y3.n0.e(removed)
                } else {
                    start = y3.n0.e(removed)
                    end -= y3.n0.c(removed)
                }
            }
        } else if (end > y3.n0.e(removed)) {
            // Without overlap, an end beyond the removed start means the removed range sits before
            // range, so both bounds shift back by y3.n0.c(removed); a removed range after range
            // leaves it untouched.
            start -= y3.n0.c(removed)
            end -= y3.n0.c(removed)
        }
        return zc.e9_2.a(start, end)
    }

    /**
     * Точка входа регистрационного потока: показывает экран входа и по его результату
     * возвращает следующий шаг или завершает поток.
     */
    @JvmStatic
    suspend fun processFlowState(store: DelegatingStore, entry: RegistrationEntry): RegistrationStep {
        // EntryScreenCallback is built with entry and store, and whatever this screen returns must
        // be an AuthScreenResult.
        val authScreenResult = store.appendNode(
            c2.b_2.t(k2.b_2(ScreenContent(15, EntryScreenCallback(16, entry, store)), true, 2012564242)),
            0
        )
        val authResult = authScreenResult.value as? AuthScreenResult
            ?: throw IllegalStateException(
                "expected ${AuthScreenResult::class.java.simpleName} screen result but was ${authScreenResult.value}"
            )
        // Sign-up and sign-in share one mapping: success may pass through resolveScreenResult,
        // already-registered shows the dialog and closes, a StepResult maps its step id to a
        // stage, and any other result counts as Registered.
        return when (authResult) {
            is AuthScreenClosed -> store.exitHandler.exit(store, FlowClosed)
            is SignUpResult -> when (val next = authResult.result) {
                is SuccessResult -> resolveScreenResult(store, next)
                is AlreadyRegisteredResult -> showUserAlreadyRegistered(store)
                is StepResult -> StepFactory.parseStep(next.step).stage
                else -> RegistrationStep.Registered
            }
            is SignInResult -> when (val next = authResult.result) {
                is SuccessResult -> resolveScreenResult(store, next)
                is AlreadyRegisteredResult -> showUserAlreadyRegistered(store)
                is StepResult -> StepFactory.parseStep(next.step).stage
                else -> RegistrationStep.Registered
            }
            is RecoveryRequested -> when (entry) {
                is InitialEntry -> {
                    // From the initial entry, any recovery outcome other than RecoveryClosed shows
                    // the entry screen again with the same entry.
                    val recoveryScreenResult = store.appendNode(
                        c2.b_2.t(k2.b_2(ScreenContent(16, ScreenCallback(7)), true, 2012564242)),
                        0
                    )
                    val recoveryResult = recoveryScreenResult.value as? RecoveryResult
                        ?: throw IllegalStateException(
                            "expected ${RecoveryResult::class.java.simpleName} screen result but was ${recoveryScreenResult.value}"
                        )
                    if (recoveryResult != RecoveryClosed) {
                        return processFlowState(store, entry)
                    }
                    store.exitHandler.exit(store, FlowClosed)
                }
                is StepEntry -> {
                    val recoveryScreenResult = store.appendNode(
                        c2.b_2.t(k2.b_2(ScreenContent(17, ScreenCallback(8)), true, 2012564242)),
                        0
                    )
                    val recoveryResult = recoveryScreenResult.value as? RecoveryResult
                        ?: throw IllegalStateException(
                            "expected ${RecoveryResult::class.java.simpleName} screen result but was ${recoveryScreenResult.value}"
                        )
                    // From a step entry, RecoveryCompleted ends the whole flow as completed,
                    // RecoveryClosed closes it, and any other outcome reopens the entry screen.
                    if (recoveryResult != RecoveryClosed) {
                        if (recoveryResult == RecoveryCompleted) {
                            store.exitHandler.exit(store, FlowCompleted)
                        }
                        return processFlowState(store, entry)
                    }
                    store.exitHandler.exit(store, FlowClosed)
                }
            }
            is HelpRequested, is SupportRequested -> {
                // Help and support are pushed onto store.parent, not this store, with different
                // arguments; the result only has to be a SupportResult, its content is not read,
                // and the flow closes afterwards.
                val supportScreenResult = store.parent.appendNode(
                    c2.b_2.t(k2.b_2(ScreenContent(18, HelpScreenCallback(store, 8)), true, -2120390645)),
                    1
                )
                if (supportScreenResult.value !is SupportResult) {
                    throw IllegalStateException(
                        "expected ${SupportResult::class.java.simpleName} screen result but was ${supportScreenResult.value}"
                    )
                }
                store.exitHandler.exit(store, FlowClosed)
            }
        }
    }
}
