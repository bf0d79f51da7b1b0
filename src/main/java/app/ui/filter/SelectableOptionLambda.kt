/*
 * Draws one filter option row labelled with option.title and marked selected only when key equals
 * option.id; when shouldRun declines, the row is skipped.
 */
package app.ui.filter

import app.compose.runtime.UiComposer
import app.transactions.FilterOption

class SelectableOptionLambda(
    val option: FilterOption,
    val key: String,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        val changed = p2 as Int
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            FilterComposablesKt.SortOptionRow(option.title, key == option.id, null, composer, 0)
        } else {
            composer.skipGroup()
        }
        return Unit
    }
}
