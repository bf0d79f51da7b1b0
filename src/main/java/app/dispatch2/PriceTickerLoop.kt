package app.dispatch2

import app.density.Spread

class PriceTickerLoop(
    private val store: ChannelViewModel,
) {
    // Lets the time source consume part of the value first, hands the rest to the store,
    // then offers what is left back to the time source.
    suspend fun tick(value: Spread): Spread {
        val preConsumed = store.timeSource.preConsume(value)
        val available = value.minus(preConsumed)
        val remaining = store.fetch(available)
        val postConsumed = store.timeSource.postConsume(available.minus(remaining), remaining)
        // Returns the total consumed. Value 10, pre 2, store leaves 3, post takes 1: 10 - (3 - 1)
        // = 8.
        return value.minus(remaining.minus(postConsumed))
    }
}
