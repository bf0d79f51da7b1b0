/*
 * Routes a two-argument call to one of several handlers, chosen by the caseId fixed at
 * construction. Each handler casts the receiver and the arguments to the types its case expects.
 * Most cases register p1 as a FlowDismiss listener on a StateSource receiver. The rest update
 * view-model state flows, launch a coroutine, forward to another receiver, or close an activity.
 * The receiver read in invoke comes from the a_2 base, which gets every constructor value except
 * caseId. A receiver or argument of the wrong type for the chosen case fails with
 * ClassCastException.
 */
package app.screen

import app.auth4.AuthViewModel
import app.auth5.AuthSessionId
import app.auth5.PasswordRecoveryResult
import app.density.CentOption
import app.dispatch2.CentOptionUpdate
import app.dispatch2.DispatchViewModel
import app.flow.ui.LoadingSource
import app.flow5.AuthorizedFlowViewModel
import app.flow5.FinancesState
import app.flow5.ProfileState
import app.navigation.DashboardCommand
import app.navigation.DismissCommand
import app.navigation.OpenProfileCommand
import app.registration.RegistrationViewModel
import app.result.DashboardResult
import app.screens2.HomeComponent
import app.session.ExitAction
import app.state.ActionBase
import app.state2.FlowDismiss
import app.state2.StateSource
import app.ui2.withItem
import app.ui2.withoutFirstItem
import app.task.n_2
import com.garmetor.common.debug.DebugPanelActivity
import f80.a_2
import app.ui.lambda.b_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import progress.RegistrationFormStepResult
import progress.SignupFormResult

// Function reference whose target is chosen by caseId
class FunctionReferenceAdapter(
    arity: Int, receiver: Any?,
    owner: Class<*>?, name: String,
    signature: String, flags: Int, private val caseId: Int
) : a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit or throws. Only case 10 reads p2, and there it must be a Number.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        // Any caseId outside 0..26, including negative values, takes the else branch, which
        // registers a listener like the StateSource cases.
        when (caseId) {
            0 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            1 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            2 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            // The option's value is read before the launch, so the coroutine block receives the
            // value rather than the CentOption. launch hands back a Job without waiting for the
            // update to finish.
            3 -> { val s = (p1 as CentOption).value; with(receiver as DispatchViewModel) { coroutines.scope().launch(block = CentOptionUpdate(this, s, null, 2)) }; return Unit }
            4 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            5 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            6 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            7 -> {
                val passwordStep = p1 as PasswordRecoveryResult
                with(receiver as AuthViewModel) {
                    // update can rerun this lambda if the flow changes concurrently, so the lambda
                    // only reads passwordStep and the current state. copy sets its first two
                    // parameters by position to the wrapped session id and the token.
                    _authState.update {
                        val token = passwordStep.session.token
                        it.copy(AuthSessionId(passwordStep.session.sessionId), token)
                    }
                }
                return Unit
            }
            8 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            9 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            // The argument order is swapped here: p2 converted to Int is passed first, then p1.
            10 -> { (receiver as b_2).a((p2 as Number).toInt(), p1 as n_2); return Unit }
            11 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            // Only step is replaced, and the other state fields stay as they are. Case 13 does the
            // same with form.
            12 -> { val result = p1 as RegistrationFormStepResult; (receiver as RegistrationViewModel).state.update { it.copy(step = result.step) }; return Unit }
            13 -> { val result = p1 as SignupFormResult; (receiver as RegistrationViewModel).state.update { it.copy(form = result.form) }; return Unit }
            // Only ExitAction.Close is handled, by finishing the activity. Any other action throws
            // NoWhenBranchMatchedException.
            14 -> { val action = p1 as ExitAction; with(receiver as DebugPanelActivity) { when (action) { ExitAction.Close -> finish(); else -> throw NoWhenBranchMatchedException() } }; return Unit }
            15 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            16 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            17 -> {
                val command = p1 as DashboardCommand
                with(receiver as AuthorizedFlowViewModel) {
                    // DismissCommand posts a FlowDismiss event carrying DashboardResult.Dismissed.
                    // OpenProfileCommand adds a new ProfileState with withItem. Any other command
                    // throws.
                    if (command == DismissCommand) {
                        events.post(FlowDismiss(DashboardResult.Dismissed, DashboardResult::class, null))
                    } else {
                        if (command != OpenProfileCommand) throw NoWhenBranchMatchedException()
                        stateFlow.update { it.withItem(ProfileState(ProfileEntry())) }
                    }
                }
                return Unit
            }
            18 -> {
                val step = p1 as FlowStep
                with((receiver as AuthorizedFlowViewModel).stateFlow) {
                    // Branches on the step's ordinal. Ordinal 0 only drops the first item.
                    // Ordinals 1 and 2 both drop it and then add a FinancesState in its loading
                    // state. An ordinal of 3 or more throws.
                    when (step.ordinal) {
                        0 -> update { it.withoutFirstItem() }
                        1 -> update { it.withoutFirstItem().withItem(FinancesState(LoadingSource)) }
                        2 -> update { it.withoutFirstItem().withItem(FinancesState(LoadingSource)) }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            19 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            20 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            // p1 must be an ActionBase, which is passed to the HomeComponent's selectSection.
            21 -> { with(receiver as HomeComponent) { selectSection(p1 as ActionBase) }; return Unit }
            22 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            23 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            24 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            25 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            26 -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
            else -> { (receiver as StateSource).addListener(p1 as FlowDismiss); return Unit }
        }
    }
}
