/*
 * Holds the immutable state the filter screen renders; FilterContentLambda composes no sections
 * when filter is null, treats a null count as not visible and shows the reset action only while
 * filterChanged is true. toString writes all seven fields in declaration order as name=value
 * pairs.
 */
package app.ui.filter

import app.menu.MenuMarker
import app.finance.TransactionsFilter
import app.finance.TransactionsFilterForm
import currency.CurrencySelectorState

data class ViewState(
    val contentLoadState: MenuMarker,
    val form: TransactionsFilterForm?,
    val count: Int?,
    val filter: TransactionsFilter?,
    val isLoading: Boolean,
    val filterChanged: Boolean,
    val currencySelectorState: CurrencySelectorState?
) {
    override fun toString(): String = buildString {
        append("ViewState(contentLoadState=")
        append(contentLoadState)
        append(", form=")
        append(form)
        append(", count=")
        append(count)
        append(", filter=")
        append(filter)
        append(", isLoading=")
        append(isLoading)
        append(", filterChanged=")
        append(filterChanged)
        append(", currencySelectorState=")
        append(currencySelectorState)
        append(")")
    }
}
