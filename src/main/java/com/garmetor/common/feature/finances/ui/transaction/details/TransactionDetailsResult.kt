/*
 * Two-case closed result: Verify holds a wallet id, Repeat a transaction and deposit; an
 * exhaustive when over it needs no else branch.
 */
package com.garmetor.common.feature.finances.ui.transaction.details

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

sealed interface TransactionDetailsResult {

    /**
     * Immutable lets Compose skip recomposing when an equal result is passed again.
     */
    @Immutable
    data class Verify(
        val id: Wallet.Id,
    ) : TransactionDetailsResult

    @Immutable
    data class Repeat(
        val transaction: Transaction,
        val deposit: Deposit,
    ) : TransactionDetailsResult
}
