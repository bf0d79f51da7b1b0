package com.garmetor.common.feature.finances.ui.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.ui.events.FlowEvent

/**
 * Sealed, so an exhaustive `when` handling these events must cover every case declared here.
 */
internal sealed interface FinancesFlowEvent : FlowEvent {

    /** Нажатие на кнопку перехода на экран верификации счета. */
    @Immutable
    data class VerifyRequested(val wallet: Wallet) : FinancesFlowEvent

    /** Нажатие на кнопку перехода на экран выбора пополнения счета. */
    data object RepeatDepositRequested : FinancesFlowEvent
}
