/*
 * Wraps a wallet-list flow and re-emits each list, keeping only the wallets whose actions include
 * Withdrawal.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawalWalletsFlow(
    private val upstream: Flow<List<Wallet>>,
) : Flow<List<Wallet>> {

    override suspend fun collect(collector: FlowCollector<List<Wallet>>) {
        // Each upstream list maps to exactly one emission. If no wallet qualifies, an empty list
        // is still emitted rather than skipped.
        upstream.collect { wallets ->
            collector.emit(value = wallets
                .filter { wallet ->
                    Wallet.Action.Withdrawal in wallet.actions
                }
            )
        }
    }
}
