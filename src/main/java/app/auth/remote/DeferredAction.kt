/*
 * Packs one of fifteen deferred actions into a single no-argument function. The integer second
 * picks the branch, and each branch casts first, third and fourth to the types it needs. A code
 * that doesn't match its arguments fails only when invoke runs, with a ClassCastException. Codes 0
 * to 13 have their own branches, and any other value, negative ones included, goes to the
 * profile-visibility branch.
 */
package app.auth.remote

import android.content.ActivityNotFoundException
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account4.AccountViewModel
import app.account5.Account2
import app.account.model.ProfileVisibility
import app.account5.ProfileVisibilityAction
import app.accounttypes.LabeledValue
import app.accounttypes.Selector
import app.attachment.ImagePickerLauncher
import chart.model.ChartConfig
import chart.model.ChartSettings
import app.chart.model.ChartView
import app.chart.model.ValueKind
import app.chart2.ChartViewModel
import app.dialog.TimeoutToken
import app.entries.ValueEntry
import app.flow5.CoroutineTask
import app.form3.FileField
import app.form3.InputValue
import app.limits.CalculatorViewModel
import app.referral.YourRange
import app.settings.SettingsEntry
import app.settings.SettingsIntents
import app.trade.TradeEvent
import app.card.ui.TransferIntents
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class DeferredAction(
    val second: Int,
    val first: Any?,
    val third: Any?,
    val fourth: Any?
) : () -> Unit {

    override fun invoke() {
        when (this.second) {
            // Cancels the job first, then removes the AccountsUpdateListener from the repository's
            // account manager.
            0 -> {
                val job = this.first as Job
                val repository = this.third as SessionRepository
                val listener = this.fourth as AccountsUpdateListener
                job.cancel(null)
                repository.accountManager.removeOnAccountsUpdatedListener(listener)
            }
            // A non-null first runs only the callback in third, while a null first sets the state
            // to true instead.
            1 -> {
                val onDeny = this.third as () -> Any?
                val mutableState = this.fourth as MutableState<Any?>
                if (this.first != null) {
                    onDeny.invoke()
                } else {
                    mutableState.value = true
                }
            }
            // The block runs with third as its argument, and only then is the state set to false,
            // so a block that throws leaves the state unchanged.
            2 -> {
                val block = this.first as (Any?) -> Any?
                val mutableState = this.fourth as MutableState<Any?>
                block.invoke(this.third)
                mutableState.value = false
            }
            3 -> {
                val settingsIntents = this.first as SettingsIntents
                val setting = this.third as SettingsEntry
                val option = this.fourth as LabeledValue
                // Builds a selector from the setting's options with option marked as selected, and
                // hands it to applySettings.
                settingsIntents.applySettings.b(Selector.withSelected(setting.options, option))
            }
            // Either of the two limit-exceeded codes closes the dialog, and any other code runs
            // the callback in fourth.
            4 -> {
                val errorCode = this.first as String
                val closeDialog = this.third as () -> Any?
                val showRateInApp = this.fourth as () -> Any?
                if (errorCode == "LIMIT_RESEND_CODE_EXCEEDED" || errorCode == "LIMIT_ATTEMPT_CODE_EXCEEDED") {
                    closeDialog.invoke()
                } else {
                    showRateInApp.invoke()
                }
            }
            // Calls b with first, then calls b on third after the cast when third is non-null,
            // then reports a field change tagged ValueKind.Margin to the calculator view model.
            5 -> {
                val focusRequester = this.first as t2.p_2
                val lc = this.third as o3.s2_2?
                val onEvent = this.fourth as CalculatorViewModel
                t2.p_2.b(focusRequester)
                if (lc != null) {
                    (lc as o3.m1_2).b()
                }
                onEvent.onFieldChange(d4.c0_2(7, 0L, null), ValueKind.Margin)
            }
            // Same steps as code 5, except the built value goes to the callback in fourth with no
            // value kind.
            6 -> {
                val focusRequester2 = this.first as t2.p_2
                val lc2 = this.third as o3.s2_2?
                val onEvent2 = this.fourth as (Any?) -> Any?
                t2.p_2.b(focusRequester2)
                if (lc2 != null) {
                    (lc2 as o3.m1_2).b()
                }
                onEvent2.invoke(d4.c0_2(7, 0L, null))
            }
            7 -> {
                val entry = this.first as ValueEntry
                val key = this.third
                val selected = this.fourth as MutableState<Any?>
                // states with ordinal 1 and 3 drop the entry, the others store a copy of it
                val keep = when (entry.state.ordinal) {
                    0, 2 -> true
                    1, 3 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                // Removing a key that isn't present leaves the map's contents unchanged.
                if (!keep) {
                    selected.value = (selected.value as Map<Any?, Any?>) - key
                } else {
                    val value = selected.value as Map<Any?, Any?>
                    // Adding under an existing key replaces the earlier entry; the copy keeps
                    // item, state and flag and passes null as its fourth argument.
                    selected.value = value + (key to ValueEntry(entry.item, entry.state, entry.flag, null))
                }
            }
            8 -> {
                // The field name is recorded in messageState before the picker launches with the
                // field's MIME types; if no activity handles it, only a toast is shown.
                val picker = this.first as ImagePickerLauncher
                val field = this.third as String
                val fileField = this.fourth as FileField
                val mimeTypes = fileField.mimeTypes
                picker.messageState.o(field)
                try {
                    picker.pickFileLauncher.a(mimeTypes)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(picker.activity, "file pick action handler not found", 0).show()
                }
            }
            9 -> {
                // The range passed on starts one day before valueFrom, with valueTo unchanged, and
                // minusDays rolls back across month and year ends.
                val onChange = this.first as (Any?) -> Any?
                val valueFrom = this.third as LocalDate
                val valueTo = this.fourth as LocalDate
                onChange.invoke(YourRange(valueFrom.minusDays(1L), valueTo))
            }
            10 -> {
                // The picked event goes out first, and the scroll reset runs afterwards.
                val pick = this.first as (Any?) -> Any?
                val config = this.third as TradeEvent
                val resetScroll = this.fourth as () -> Any?
                pick.invoke(config)
                resetScroll.invoke()
            }
            11 -> {
                // Starts a TimeoutToken coroutine in the given scope and returns without keeping
                // or awaiting its job.
                val scope = this.first as CoroutineScope
                val handler = this.third as o3.h1_2
                val onNavigate = this.fourth as (Any?) -> Any?
                scope.launch(block = TimeoutToken(handler, onNavigate, null, 15))
            }
            12 -> {
                // Reads the promo state's value at the moment of invoke and wraps its text in a
                // new InputValue for applyPromoCode, then calls a on the presenter.
                val transferIntents = this.first as TransferIntents
                val presenter = this.third as kd0.b_2
                val promo = this.fourth as State<Any?>
                transferIntents.applyPromoCode.b(InputValue((promo.value as InputValue).text))
                presenter.a()
            }
            13 -> {
                // View ordinal 0 maps to Line and 1 to Candles, and any other ordinal throws. The
                // chosen view and the previous config's type are then launched as a task in
                // periodState.
                val chartViewModel = this.first as ChartViewModel
                val viewSettings = this.third as ChartSettings
                val prevConfig = this.fourth as ChartConfig
                val chartView = when (viewSettings.view.ordinal) {
                    0 -> ChartView.Line
                    1 -> ChartView.Candles
                    else -> throw NoWhenBranchMatchedException()
                }
                val period = prevConfig.type
                chartViewModel.periodState.launch(block = CoroutineTask(chartViewModel, chartView, period, null, 13))
            }
            else -> {
                // The action is cast to ProfileVisibility before the update, so any other
                // ProfileVisibilityAction type fails with ClassCastException.
                val accountViewModel = this.first as AccountViewModel
                val account2 = this.third as Account2
                val action = this.fourth as ProfileVisibilityAction
                accountViewModel.updateVisibility(account2, action as ProfileVisibility)
            }
        }
    }
}
