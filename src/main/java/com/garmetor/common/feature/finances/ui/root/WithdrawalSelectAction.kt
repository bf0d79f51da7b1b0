/*
 * Click callback bound to one withdrawal; each call passes that same withdrawal to
 * intents.selectWithdrawal.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

internal class WithdrawalSelectAction(
    private val intents: ViewIntents,
    private val withdrawal: Withdrawal,
) : () -> Unit {
    override fun invoke() {
        intents.selectWithdrawal(withdrawal)
    }
}
