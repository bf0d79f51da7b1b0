/*
 * Flattens each emitted set of deposit methods into the card-type entries that have saved cards
 * enabled, then forwards them downstream.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods

import kotlinx.coroutines.flow.FlowCollector

class DepositModelCardMethodsMap1Collector(
  private val collector: FlowCollector<List<Deposit>?>
) : FlowCollector<DepositMethods?> {

  override suspend fun emit(value: DepositMethods?) {
    // A null input is forwarded as null, while input with no matching entries yields an empty
    // list.
    collector.emit(value?.allTypes
      ?.flatMap { it.methods }
      ?.filter { it.methodType == Deposit.Type.Card && it.savedCardsEnabled }
    )
  }
}
