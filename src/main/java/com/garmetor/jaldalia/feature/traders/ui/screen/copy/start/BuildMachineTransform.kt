/*
 * Collects a decimal flow through a wrapping collector, so each source value reaches the
 * downstream collector as a triple with this account and balance.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.common.domain.entity.Balance
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BuildMachineTransform(
    private val source: Flow<BigDecimal>,
    private val account: Account,
    private val balance: Balance,
) {
    suspend operator fun invoke(collector: FlowCollector<Triple<BigDecimal, Account, Balance>>) {
        // The local name shadows the parameter, and the wrapper forwards to it.
        val collector = BuildMachineTransformCollector(collector, account, balance)
        source.collect(collector)
    }
}
