/*
 * Collects the card withdrawal methods that allow saved cards by flattening all method groups of
 * each emitted WithdrawalMethods, keeping group order.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Null input or a null allTypes emits null rather than an empty list.
 */
private fun Flow<WithdrawalMethods?>.cardWithdrawals(): Flow<List<Withdrawal>?> = map { methods ->
    methods?.allTypes?.flatMap { it.methods }?.filter { it.methodType == Withdrawal.Type.Card && it.savedCardsEnabled }
}
