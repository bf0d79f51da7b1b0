/*
 * Wraps a string and a kind code as a one-argument function; the kind decides what is done with
 * the string. It can dispatch an action built from it, attach it as an error to a form field, set
 * it as a semantics tag, or compare it with a saved token's first component. Each branch casts the
 * argument to the type it expects, so pairing a kind with the wrong argument type throws
 * ClassCastException.
 */
package app.navigation3

import app.dispatch3.ExcludeItemsFilter
import app.dispatch3.FullscreenChart
import app.dispatch3.InstrumentAnalytics
import app.dispatch3.InstrumentDetailsAction
import app.dispatch3.ListPairComparer
import app.dispatch3.ListPairHandler
import app.dispatch3.SwitchFunction
import app.flows.SwitchLambda
import app.form3.CheckboxField
import app.form3.DatePickerField
import app.form3.ErrorRule
import app.form3.FileField
import app.form3.FormField2
import app.form3.InputField
import app.form3.PasswordField
import app.form3.SelectorField
import app.nav.stack.ActionDispatcher
import com.garmetor.common.debug.sessiontokens.SavedToken
import kotlin.NoWhenBranchMatchedException
import v3.SemanticsConfig
import v3.SemanticsUtil

class ScreenActionHandler(private val text: String, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(t: Any?): Any? {
        when (kind) {
            // Kinds 0 to 3 differ only in which wrapper and companion objects carry text to the
            // dispatcher; each returns Unit.
            0 -> {
                val eventbus = t as ActionDispatcher
                val details = InstrumentDetails2(text)
                eventbus.dispatch(ExcludeTypeFilter(details, 6), ListPairCheck(19))
                return Unit
            }
            1 -> {
                val eventbus = t as ActionDispatcher
                val analytics = InstrumentAnalytics(text)
                eventbus.dispatch(SwitchLambda(29, analytics), ListPairComparer(14))
                return Unit
            }
            2 -> {
                val eventbus = t as ActionDispatcher
                val chart = FullscreenChart(text)
                eventbus.dispatch(SwitchFunction(2, chart), ListPairComparer(21))
                return Unit
            }
            3 -> {
                val eventbus = t as ActionDispatcher
                val details = InstrumentDetailsAction(text)
                eventbus.dispatch(ExcludeItemsFilter(details, 5), ListPairHandler(7))
                return Unit
            }
            4 -> {
                // Only InputField and PasswordField get the error; any other FormField2 comes back
                // as the same object. Here the ErrorRule goes into the second optional slot, while
                // kind 5 uses the third slot for these two types.
                var field = t as FormField2
                if (field is InputField) {
                    field = InputField.copyWith(field, null, ErrorRule(text), null, 3839)
                } else if (field is PasswordField) {
                    field = PasswordField.copyWith(field, null, ErrorRule(text), null, 16127)
                }
                return field
            }
            5 -> {
                val field = t as FormField2
                // Each of the six listed field types gets an ErrorRule, and CheckboxField is also
                // given false. Any other FormField2 subtype throws NoWhenBranchMatchedException.
                return when (field) {
                    is CheckboxField -> CheckboxField.copyWith(field, false, ErrorRule(text), 3583)
                    is InputField -> InputField.copyWith(field, null, null, ErrorRule(text), 3583)
                    is PasswordField -> PasswordField.copyWith(field, null, null, ErrorRule(text), 15871)
                    is SelectorField -> SelectorField.copyWith(field, null, ErrorRule(text), 32255)
                    is DatePickerField -> DatePickerField.copyWith(field, null, ErrorRule(text), 1535)
                    is FileField -> FileField.copyWith(field, null, ErrorRule(text), 1535)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                SemanticsUtil.setTag(t as SemanticsConfig, text)
                return Unit
            }
            // Sets the same tag as kind 6, then role 5.
            7 -> {
                val it = t as SemanticsConfig
                SemanticsUtil.setTag(it, text)
                SemanticsUtil.setRole(it, 5)
                return Unit
            }
            // Kind 8 and every other kind return a Boolean: whether the token's first component
            // equals text.
            8 -> return (t as SavedToken).component1() == text
            else -> return (t as SavedToken).component1() == text
        }
    }
}
