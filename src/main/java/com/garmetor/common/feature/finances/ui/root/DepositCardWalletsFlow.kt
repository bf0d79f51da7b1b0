/*
 * Narrows each wallet list from upstream to the wallets that allow deposits and use a card method,
 * so collectors see only those.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DepositCardWalletsFlow(
    private val upstream: Flow<List<Wallet>>,
) : Flow<List<Wallet>> {

    override suspend fun collect(collector: FlowCollector<List<Wallet>>) {
        upstream.collect(
            collector = object : FlowCollector<List<Wallet>> {

                // Each upstream list produces exactly one emission, so a list with no matching
                // wallets is still emitted, as an empty list.
                override suspend fun emit(value: List<Wallet>) {
                    collector.emit(
                        value = value.filter {
                            // Both conditions must hold: a card wallet without Deposit in its
                            // actions is dropped, as is a deposit wallet of any other method.
                            Wallet.Action.Deposit in it.actions && it.method is Wallet.Method.Card
                        },
                    )
                }
            },
        )
    }
}
