/*
 * Draws one row of the period choice list, with kind picking the row: 0 month, 1 year, 2 all time,
 * and any other value week. Each row takes its label from a string resource and is marked selected
 * by comparing selection with the matching option object, or with null for all time. When
 * shouldRun declines, the row is skipped and nothing is emitted.
 */
package app.ui.filter

import app.compose.runtime.UiComposer
import app.finance.DateRange
import app.transactions.MonthOption
import app.transactions.WeekOption
import app.transactions.YearOption
import app.ui.res.StringResources
import com.litefinance.cabinet.R

class PeriodOptionLambda(
    val selection: DateRange?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        val changed = p2 as Int
        when (kind) {
            0 -> {
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val label = StringResources.string(R.string.month, composer)
                    FilterComposablesKt.SortOptionRow(label, selection == MonthOption, null, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }
            1 -> {
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val label = StringResources.string(R.string.year, composer)
                    FilterComposablesKt.SortOptionRow(label, selection == YearOption, null, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }
            2 -> {
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val label = StringResources.string(R.string.allTime, composer)
                    // All time has no option object of its own: selection = null marks this row
                    // selected, while the month, year and week rows compare against MonthOption,
                    // YearOption and WeekOption.
                    FilterComposablesKt.SortOptionRow(label, selection == null, null, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }
            else -> {
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val label = StringResources.string(R.string.week, composer)
                    FilterComposablesKt.SortOptionRow(label, selection == WeekOption, null, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }
        }
        return Unit
    }
}
