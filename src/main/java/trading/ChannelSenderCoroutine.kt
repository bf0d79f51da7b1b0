package trading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.isActive

// Every interval sends the current state value to the channel and resets the state.
internal suspend fun <T> CoroutineScope.sendPeriodically(
    intervalMillis: Long,
    state: MutableStateFlow<T>,
    producer: ProducerScope<T>,
    resetValue: T
) {
    // This stops once the scope is cancelled. The first value is sent only after one full
    // interval.
    while (isActive) {
        delay(intervalMillis)
        val current = state.getAndUpdate { resetValue }
        producer.send(current)
    }
}
