/*
 * Adapts a collector of triples into a collector of decimals. Each decimal is combined with the
 * stored account and balance, and emit suspends until downstream accepts it.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.common.domain.entity.Balance
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class BuildMachineTransformCollector(
    private val collector: FlowCollector<Triple<BigDecimal, Account, Balance>>,
    private val account: Account,
    private val balance: Balance,
) : FlowCollector<BigDecimal> {
    override suspend fun emit(value: BigDecimal) {
        collector.emit(Triple(value, account, balance))
    }
}
