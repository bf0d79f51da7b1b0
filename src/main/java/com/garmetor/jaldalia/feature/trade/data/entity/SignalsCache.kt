/*
 * Holds cached signals grouped by type. Its key comes from the map's types plus the filter, so the
 * key depends on which types are present.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter

internal data class SignalsCache(
  override val value: Map<Signal.Type, List<Signal>>,
  val filter: SignalsFilter,
) : Cache<Map<Signal.Type, List<Signal>>> {
  
  override val key: String
    get() = signalsCacheKey(
      types = value.keys.toList(),
      filter = filter,
    )
}
