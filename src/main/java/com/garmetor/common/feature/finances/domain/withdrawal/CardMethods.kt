/*
 * Turns each emitted withdrawal list into CardMethod entries holding method, name and commission,
 * in the same order; a null emission passes through as null.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun Flow<List<Withdrawal>?>.commonCardMethods(): Flow<List<CardMethod>?> = map { cards ->
    cards?.map { CardMethod(it.method, it.name, it.commission) }
}
