/*
 * Lists the two kinds of content a bottom sheet can carry: a transaction's details or a transfer's
 * result. Being sealed, a when over it must cover both cases.
 */
package com.garmetor.common.feature.finances.ui.mediator.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransferResultData

@Immutable
sealed interface BottomSheetContent {

    @Immutable
    data class TransactionDetails(val transaction: Transaction) : BottomSheetContent

    @Immutable
    data class TransferResult(val result: TransferResultData) : BottomSheetContent
}
