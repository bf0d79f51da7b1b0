/*
 * Input to getInfo: referral and account are required, but amount may be null.
 */
package com.garmetor.common.feature.finances.domain.transfer.affiliate.entity

data class GetAffiliateTransferInfoParams(
    val referralId: String,
    val account: String,
    val amount: String?,
)
