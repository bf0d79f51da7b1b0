/*
 * Works as a flat-mapping step over (currency, amount) pairs: each pair subscribes to the account
 * balance in that currency and forwards what BalanceTransformer emits into the calling collector.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.common.domain.entity.money.Currency

import java.math.BigDecimal

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

private class CopyingBalanceFlatMapper(
    private val viewModel: CopyingConfigurationViewModel
) : suspend FlowCollector<Any?>.(Pair<Currency, BigDecimal>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, pair: Pair<Currency, BigDecimal>) {
        val (currency, amount) = pair

        // One transformer is built per pair, so every balance update for this pair is handled with
        // the same amount.
        val transformer = BalanceTransformer(
            viewModel = viewModel,
            amount = amount,
        )

        // emitAll suspends until the balance flow ends, and transformLatest cancels the
        // transformer run for an older balance as soon as a newer one arrives.
        collector.emitAll(
            viewModel.accountsModel.balanceInCurrency(currency)
                .transformLatest(transformer),
        )
    }
}
