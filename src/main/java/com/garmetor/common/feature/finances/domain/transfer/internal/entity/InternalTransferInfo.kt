/*
 * Carries an internal transfer's currency, commission and total as nullable Strings.
 */
package com.garmetor.common.feature.finances.domain.transfer.internal.entity

data class InternalTransferInfo(
    val accountCurrency: String?,
    val commission: String?,
    val totalAmount: String?,
)
