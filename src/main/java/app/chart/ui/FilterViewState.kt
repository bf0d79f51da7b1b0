/*
 * Wraps a SignalsFilter for the chart filter UI and computes once, at construction, whether it
 * differs from the default.
 */
package app.chart.ui

import app.chart.model.SignalsFilter
import app.sync.work.InternalTransferOption

/**
 * View state holding the selected [SignalsFilter].
 */
class FilterViewState(
    val filter: SignalsFilter,
) {
    /** True when the filter differs from [InternalTransferOption.defaultFilter]. */
    val filtered: Boolean = filter != InternalTransferOption.defaultFilter

    /**
     * Equality and hash use only filter, because filtered is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterViewState) return false
        if (filter != other.filter) return false
        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun toString(): String {
        return "ViewState(filter=$filter)"
    }
}
