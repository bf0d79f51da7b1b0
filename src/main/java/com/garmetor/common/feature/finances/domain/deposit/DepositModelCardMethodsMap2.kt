/*
 * Adapts a flow of deposit lists into a flow of card method lists, delegating each collection to a
 * collector that converts every emitted value.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.CardMethod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DepositModelCardMethodsMap2(
  private val source: Flow<List<Deposit>?>
) : Flow<List<CardMethod>?> {

  override suspend fun collect(collector: FlowCollector<List<CardMethod>?>) {
    source.collect(DepositModelCardMethodsMap2Collector(collector))
  }
}
