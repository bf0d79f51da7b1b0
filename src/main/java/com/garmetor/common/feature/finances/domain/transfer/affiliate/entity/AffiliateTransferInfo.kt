/*
 * Carries an affiliate transfer's currency, commission and total as nullable Strings.
 */
package com.garmetor.common.feature.finances.domain.transfer.affiliate.entity

data class AffiliateTransferInfo(
    val accountCurrency: String?,
    val commission: String?,
    val totalAmount: String?,
)
