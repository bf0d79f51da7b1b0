/*
 * Wraps a flow of deposit methods as a cold flow of saved-card deposit entries; each collection
 * subscribes to the source anew and routes its values through the matching collector.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DepositModelCardMethodsMap1(
  private val source: Flow<DepositMethods?>
) : Flow<List<Deposit>?> {

  override suspend fun collect(collector: FlowCollector<List<Deposit>?>) {
    source.collect(DepositModelCardMethodsMap1Collector(collector))
  }
}
