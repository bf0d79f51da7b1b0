package com.garmetor.common.feature.finances.ui.entity.transfer

import androidx.compose.runtime.Immutable

/**
 * The commission of an operation as shown to the user, amounts already formatted with currency.
 */
@Immutable
sealed interface Commission {
    /** The company pays [companyContribution]; the user pays [finalValue]. */
    @Immutable
    data class CoveredByCompany(val companyContribution: String, val finalValue: String) : Commission

    @Immutable
    data class Zero(val value: String) : Commission
}
