package app.trade.flow

import app.task.z0_2

// Collects the channel's events into a fresh list, tagged with the given variant.
suspend fun collectTrades(channel: EventChannel, sink: z0_2, variant: Int) {

    // Allocated per call, so every collection starts empty and shares nothing.
    val buffer = ArrayList<Any?>()
    val itemListCollector = ItemListCollector(buffer, sink, variant)

    channel.events.collect(itemListCollector)
}
