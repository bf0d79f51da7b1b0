/*
 * Sealed choice of data to preselect for a deposit: a deposit transfer result, a bare amount
 * string or a transaction, so a when over it is exhaustive.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransferResultData

sealed interface PreselectedData {
    data class RepeatTransfer(val result: TransferResultData.Deposit) : PreselectedData
    data class Amount(val amount: String) : PreselectedData
    data class RepeatTransaction(val transaction: Transaction) : PreselectedData
}
