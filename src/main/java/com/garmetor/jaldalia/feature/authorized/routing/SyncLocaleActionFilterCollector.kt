/*
 * Forwards a value to the wrapped collector only if it is UiMessage.Action.SyncLocale, discarding
 * all others and emitting nothing for them.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.content.UiMessage
import kotlinx.coroutines.flow.FlowCollector

internal class SyncLocaleActionFilterCollector<T : Any>(private val collector: FlowCollector<T>) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is UiMessage.Action.SyncLocale) {
      collector.emit(value)
    }
  }
}
