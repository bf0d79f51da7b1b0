/*
 * Copies WithdrawalInfo totals into the totalAmount, commission and minAmount fields of a
 * ViewState copy.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalInfo

internal fun ViewState.withWithdrawalInfo(info: WithdrawalInfo?) =
    copy(
        totalAmount = info?.totalAmount,
        commission = info?.commission,
        minAmount = info?.minAmount
    )
