package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

/**
 * Returns a state copy whose deposits list is replaced by the given one.
 */
internal infix fun ViewState.withDeposits(deposits: List<Deposit>) = copy(deposits = deposits)
