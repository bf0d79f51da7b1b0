/*
 * Returns a ViewState copy storing the field as amount, so a null field clears it.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.ui.withdrawal.entity.WithdrawalAmountField

internal fun ViewState.withWithdrawalAmountField(
    field: WithdrawalAmountField?
) = copy(amount = field)
