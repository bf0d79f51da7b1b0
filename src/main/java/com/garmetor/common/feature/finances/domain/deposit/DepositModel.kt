package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Compared case-sensitively with each method name from the repository.
 */
private const val CARD_METHOD_NAME = "card"

// Card methods are only looked up for a card deposit bound to a wallet; otherwise a single null is emitted.
internal suspend fun DepositModel.getCardMethods(deposit: Deposit?): Flow<List<CardMethod>?> =
  if (deposit?.walletId != null && deposit.methodType == Deposit.Type.Card) {
    depositRepository
      .methods
      .map { methods -> methods?.items?.find { method -> method.name == CARD_METHOD_NAME } }
      .map { method -> method?.cards }
  } else {
    flowOf(null)
  }
