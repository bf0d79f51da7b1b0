/*
 * Wraps a signals filter as a value: equality and hashing depend only on that filter, and toString
 * reports it.
 */
package app.sync.work

import app.chart.model.SignalsFilter

class FilterState(
    val signalsFilter: SignalsFilter,
) {
    override fun equals(other: Any?): Boolean = this === other || (other is FilterState && signalsFilter == other.signalsFilter)
    override fun hashCode(): Int = signalsFilter.hashCode()
    override fun toString(): String = "State(appliedHistoryFilterForm=null, signalsFilter=$signalsFilter)"
}
