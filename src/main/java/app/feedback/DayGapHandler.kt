/*
 * Measures how many calendar days separate a stored instant from now in the system time zone, then
 * picks by that gap between no action, a preference edit or a bank lookup, and finally stores the
 * current instant.
 */
package app.feedback

import app.banking.BankDataSuspendLambda
import app.cache.flow.PermissionTimestampCoroutine
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class DayGapHandler(private val owner: FeedbackTriggerViewModel) {

    suspend operator fun invoke(output: Instant) {
        val repository = owner.repository
        val instant = Instant.now()
        val today = LocalDate.ofInstant(instant, ZoneId.systemDefault()).toEpochDay()
        val last = LocalDate.ofInstant(output, ZoneId.systemDefault()).toEpochDay()
        // Counts calendar dates, not elapsed hours: 23:50 yesterday to 00:10 today gives 1, while
        // gaps of 2 or more, or a negative gap, reach the else branch.
        val dayGap = today - last
        when (dayGap) {
            0L -> {
                // same day — no day increment
            }
            1L -> {
                repository.gateway.editPreferences(BankDataSuspendLambda(2, null, 2))
            }
            else -> {
                repository.runBankLookup()
            }
        }
        repository.gateway.editPreferences(PermissionTimestampCoroutine(instant, null, 3))
    }
}
