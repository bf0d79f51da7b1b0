package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.entity.WithdrawalAmount

/**
 * Returns a state copy with withdrawalAmount replaced; a null amount clears it.
 */
internal infix fun ViewState.withWithdrawalAmount(amount: WithdrawalAmount?) =
    copy(withdrawalAmount = amount)
