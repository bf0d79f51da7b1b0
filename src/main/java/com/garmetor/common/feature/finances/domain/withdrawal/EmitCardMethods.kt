package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Card methods are only loaded for a card withdrawal that has a wallet; otherwise null is emitted.
private suspend fun WithdrawalModel.emitCardMethods(
    collector: FlowCollector<CardMethod?>,
    withdrawal: Withdrawal?,
) {
    // A null walletId also skips loading even for Card. emitAll suspends until the chosen flow
    // completes, so a long-lived methods flow keeps this running.
    collector.emitAll(
        if (withdrawal?.walletId != null && withdrawal.methodType == Withdrawal.Type.Card) {
            withdrawalRepository.methods
                .cardMethodsSource()
                .cardMethodsMapped()
        } else {
            flowOf(null)
        },
    )
}
