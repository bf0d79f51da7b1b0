/*
 * One class stands in for eight four-argument suspend lambdas, and caseIndex picks which one runs.
 * invoke takes the flag from its third argument, builds a new instance with the same target, case
 * and the passed continuation, stores the flag in enabled, and calls invokeSuspend straight away.
 * invokeSuspend casts target to the type that case expects and reacts to the flag. Every branch
 * returns Unit without suspending. A caseIndex outside 0..6 is treated as case 7 in both methods.
 */
package app.cabinet.application

import auth.AuthProvider
import app.authorprofile.ProfileViewModel
import app.calendar2.CalendarModel
import app.compose4.InstrumentComposables
import app.compose4.PortfolioViewModel
import continuation.Continuation
import coroutines.SuspendLambda
import app.form3.CheckboxField
import app.form3.CheckboxValue
import app.form3.Form
import functions.QuadFunction
import app.login.PinComponent
import app.postdetail.PostDetailViewModel
import app.questionnaire2.QuestionnaireViewModel
import app.rooms2.RoomsViewModel
import app.sessions.DialogFactory
import app.ui2.ActionSender
import app.coroutine.ViewModel

// Shared lambda body; caseIndex selects which view model reacts to the flag.
class ToggleSuspendLambda(
    val target: ViewModel,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(4, completion), QuadFunction<Any?, Any?, Any?, Continuation<Any?>?, Any?> {

    /**
     * Written by invoke on the new instance before invokeSuspend reads it; on a new instance it
     * starts as false.
     */
    var enabled = false

    /**
     * p1 and p2 are ignored and p4 becomes the completion of the new instance, so each call works
     * on its own enabled value and this instance is left unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Continuation<Any?>?): Any? {
        when (caseIndex) {
            // The cast throws ClassCastException if p3 is not a Boolean.
            0 -> { val e = p3 as Boolean; val invoke = ToggleSuspendLambda(target, p4, 0); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
            1 -> { val e = p3 as Boolean; val invoke = ToggleSuspendLambda(target, p4, 1); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
            2 -> { val e = p3 as Boolean; val invoke = ToggleSuspendLambda(target, p4, 2); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
            3 -> { val e = p3 as Boolean; val invoke = ToggleSuspendLambda(target, p4, 3); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
            // Case 4 receives a CheckboxValue and not a Boolean, so the flag is its isChecked.
            4 -> { val e = (p3 as CheckboxValue).isChecked; val invoke = ToggleSuspendLambda(target, p4, 4); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
            5 -> { val e = p3 as Boolean; val invoke = ToggleSuspendLambda(target, p4, 5); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
            6 -> { val e = p3 as Boolean; val invoke = ToggleSuspendLambda(target, p4, 6); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
            else -> { val e = p3 as Boolean; val invoke = ToggleSuspendLambda(target, p4, 7); invoke.enabled = e; return invoke.invokeSuspend(Unit) }
        }
    }

    /**
     * Cases 3, 5 and 7 react to both flag values. Cases 0, 1, 2 and 6 act only when enabled is
     * true. Case 4 handles each value differently.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> { if (enabled) (target as DocumentsViewModel).onEvent(ViewEvent); return Unit }
            // A true flag switches the engine off, because setActive is given false.
            1 -> { if (enabled) (target as RoomsViewModel).engine.setActive(false); return Unit }
            2 -> { if (enabled) (target as CalendarModel).preferences.select(AuthProvider.Tutorial); return Unit }
            // Both values reach updateState, and favoriteSnackBarMessage picks the message from
            // the flag.
            3 -> { (target as ProfileViewModel).updateState(InstrumentComposables.favoriteSnackBarMessage(enabled)); return Unit }
            4 -> {
                val vm = target as QuestionnaireViewModel
                if (!enabled) {
                    val fieldForm = vm.state.form.flow.value as Form
                    // If no visible field has this label, or the match is not a CheckboxField,
                    // nothing is written.
                    val traderField = fieldForm.visibleFields.firstOrNull { it.label == "trader_enable" }
                    if (traderField is CheckboxField) {
                        val store = vm.store.politicalExposure
                        // Stores the opposite of the field's current state. For example, a field
                        // with checked = true is saved as CheckboxValue(false).
                        store.updateData(traderField.id, CheckboxValue(!traderField.checked))
                    }
                    return Unit
                }
                // A true flag opens the dialog and leaves the store untouched.
                vm.updateState(DialogFactory(6))
                return Unit
            }
            5 -> { (target as PortfolioViewModel).updateState(InstrumentComposables.favoriteSnackBarMessage(enabled)); return Unit }
            6 -> {
                val vm = target as PinComponent
                // The null and 3 are passed on as they are.
                if (enabled) ActionSender.send(vm.dependencies.actions, null, 3)
                return Unit
            }
            else -> { (target as PostDetailViewModel).updateState(InstrumentComposables.favoriteSnackBarMessage(enabled)); return Unit }
        }
    }
}
