/*
 * Emits the coordinator's silent push messages into the given collector when enabled is true, and
 * emits nothing when it is false.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll

private class SilentMessagesFlatMap(private val coordinator: AuthorizedFlowCoordinator) {
  suspend operator fun invoke(collector: FlowCollector<Any?>, enabled: Boolean) {
    // Silent push messages are only forwarded while enabled
    val source: Flow<Any?> = when {
      enabled -> coordinator.pushMessageRepository.getSilentMessages()
      else -> emptyFlow()
    }

    // emitAll suspends until the source completes, while the empty flow completes at once, so this
    // returns immediately.
    return collector.emitAll(source)
  }
}
