/*
 * Holds the filter screen's state: load progress, the form, the current filter, a count, two flags
 * and the currency selector state.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm
import com.garmetor.common.feature.finances.ui.transaction.history.filter.entity.CurrencySelectorState
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Every field has a default, so ViewState() starts with loading not started, every nullable field
 * null and both flags false.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val form: TransactionsFilterForm? = null,
    val count: Int? = null,
    val filter: TransactionsFilter? = null,
    val isLoading: Boolean = false,
    val filterChanged: Boolean = false,
    val currencySelectorState: CurrencySelectorState? = null,
)
