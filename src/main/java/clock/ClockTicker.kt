package clock

import androidx.compose.runtime.MutableState
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Writes the current time at [offset] into [timeState] once a minute
 * while the scope is active.
 */
class ClockTicker(
    private val offset: ZoneOffset,
    private val timeState: MutableState<LocalDateTime>
) {
    suspend fun run(scope: CoroutineScope) {
        // The delay comes before the write, so the state keeps its starting value for the first
        // minute.
        while (scope.isActive) {
            delay(1.minutes)
            timeState.value = LocalDateTime.now(offset)
        }
    }
}
