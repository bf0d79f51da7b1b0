/*
 * Converts each deposit in an emitted list into a card method, keeping order and size.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.CardMethod

import kotlinx.coroutines.flow.FlowCollector

class DepositModelCardMethodsMap2Collector(
  private val collector: FlowCollector<List<CardMethod>?>
) : FlowCollector<List<Deposit>?> {

  override suspend fun emit(value: List<Deposit>?) {
    // Null input passes through as null, so a missing list stays distinct from an empty one.
    collector.emit(
      value?.map {
        CardMethod(it.method, it.name, it.commission)
      }
    )
  }
}
