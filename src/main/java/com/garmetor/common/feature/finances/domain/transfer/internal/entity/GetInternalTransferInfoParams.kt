/*
 * Input to getInfo: source and target accounts are required, but amount may be null.
 */
package com.garmetor.common.feature.finances.domain.transfer.internal.entity

data class GetInternalTransferInfoParams(
    val accountFrom: String,
    val accountTo: String,
    val amount: String?,
)
