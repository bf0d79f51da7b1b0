/*
 * Flow wrapper whose collection passes every upstream value through MoreActionFilterCollector, so
 * only More actions reach the collector.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MoreActionFilter(private val upstream: Flow<Any>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(MoreActionFilterCollector(collector))
  }
}
