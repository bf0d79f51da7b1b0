package app.copiers

import app.ralvovo.model.AccountItem
import app.serializer.traders.TradersPayload

import kotlinx.coroutines.flow.FlowCollector

/**
 * Picks the entry for [key] out of each emitted map: mode 0 emits its items,
 * mode 1 the entry itself, mode 2 its pagination; any other mode pairs [key] with the value.
 */
class MapSelectingCollector(
    val downstream: FlowCollector<Any?>,
    val key: AccountItem,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Modes 0 to 2 expect a Map and throw ClassCastException otherwise, and a missing key emits
     * null. Modes 0 and 2 also require the entry to be a TradersPayload.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val tradersPayload = (value as Map<*, *>)[key] as TradersPayload<*>?
                downstream.emit(tradersPayload?.items)
            }
            1 -> {
                downstream.emit((value as Map<*, *>)[key])
            }
            2 -> {
                val tradersPayload = (value as Map<*, *>)[key] as TradersPayload<*>?
                downstream.emit(tradersPayload?.pagination)
            }
            else -> {
                // The value is passed through untouched, whatever its type.
                downstream.emit(key to value)
            }
        }
    }
}
