/*
 * Click callback bound to one deposit; each call passes that same deposit to
 * intents.selectDeposit.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

internal class DepositSelectAction(
    private val intents: ViewIntents,
    private val deposit: Deposit,
) : () -> Unit {
    override fun invoke() {
        intents.selectDeposit(deposit)
    }
}
