/*
 * Immutable Compose UI state for a currency picker: a nullable selected currency string plus the
 * filter-form values offered as choices.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilterForm

@Immutable
data class CurrencySelectorState(
    val selectedCurrency: String?,
    val currencies: List<TransactionsFilterForm.Value>,
)
