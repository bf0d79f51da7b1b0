/*
 * Holds which bottom sheet the finances feature shows, as one Compose snapshot state that
 * composition can observe. Each show method replaces the state with a Visible wrapping the
 * matching content, so a second call overwrites the first rather than stacking, and hide resets it
 * to Hidden. Being SingleIn to FinancesScope, callers in that scope share one instance and one
 * state.
 */
package com.garmetor.common.feature.finances.ui.mediator

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.ui.mediator.entity.BottomSheetContent
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Inject

@SingleIn(FinancesScope::class)
@Stable
class BottomSheetMediator @Inject constructor() {

    /**
     * Starts as Hidden, so no sheet shows until a show method runs.
     */
    val state: MutableState<State> = mutableStateOf<State>(State.Hidden)

    fun hide() {
        state.value = State.Hidden
    }

    fun showTransactionDetails(transaction: Transaction) {
        state.value = State.Visible(BottomSheetContent.TransactionDetails(transaction))
    }

    fun showTransferResult(result: TransferResultData) {
        state.value = State.Visible(BottomSheetContent.TransferResult(result))
    }

    @Immutable
    sealed interface State {
        @Immutable
        data object Hidden : State

        @Immutable
        data class Visible(val content: BottomSheetContent) : State
    }
}
