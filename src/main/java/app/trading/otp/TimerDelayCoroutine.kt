package app.trading.otp

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Waits one second before every countdown value except the first one.
internal class TimerDelayCoroutine(val totalDelay: Duration) : suspend (Long) -> Unit {
  override suspend fun invoke(remainingSeconds: Long) {
    // The first value equals the full delay and goes out at once. With 3 seconds, the values 3, 2,
    // 1 and 0 come at 0, 1, 2 and 3 seconds.
    if(totalDelay.inWholeSeconds != remainingSeconds) delay(1.seconds)
  }
}
