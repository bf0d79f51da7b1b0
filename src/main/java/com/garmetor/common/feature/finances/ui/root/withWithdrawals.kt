package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

/**
 * Returns a state copy whose withdrawals list is replaced by the given one.
 */
internal infix fun ViewState.withWithdrawals(withdrawals: List<Withdrawal>) =
    copy(withdrawals = withdrawals)
