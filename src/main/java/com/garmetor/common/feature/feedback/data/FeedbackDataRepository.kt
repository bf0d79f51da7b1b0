/*
 * Keeps feedback-related counters, timestamps and an enabled flag in app preferences, and builds a
 * FeedbackConfiguration of thresholds and cooldowns from remote config. Three values are exposed
 * as flows mapped from the preferences stream. The rest are read and written through suspend
 * calls, and each write runs in its own edit block. Timestamps are kept as epoch seconds.
 */
package com.garmetor.common.feature.feedback.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.garmetor.common.feature.feedback.domain.FeedbackRepository
import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.remoteconfig.RemoteConfig
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import java.time.Instant

// trigger prefs
internal val tradesOpenedInDemoModePrefKey = intPreferencesKey("tradesOpenedInDemoMode")
/**
 * Holds epoch seconds; appLastUsedAt turns it back into an Instant with Instant.ofEpochSecond.
 */
internal val lastAppUsedAtPrefKey = longPreferencesKey("lastAppUsedAt")
/**
 * A plain counter that goes up by one per increment and back to 0 on reset; a missing entry reads
 * as 0.
 */
internal val appUsageStreakPrefKey = intPreferencesKey("appUsageStreak")

// state prefs
internal val feedbackEnabledPrefKey = booleanPreferencesKey("feedbackEnabled")
/**
 * Both timestamps hold epoch seconds, and 0 marks a reset; the read methods return null for 0 as
 * well as for a missing entry.
 */
internal val feedbackLaunchedAtPrefKey = longPreferencesKey("feedbackLaunchedAt")
internal val feedbackCompletedAtPrefKey = longPreferencesKey("feedbackCompletedAt")

// properties

private const val FEEDBACK_COMPLETION_PERIOD_KEY = "feedback_completion_cooldown_days"
private const val FEEDBACK_LAUNCHING_PERIOD_KEY = "feedback_displaying_cooldown_days"
private const val CLOSED_TRADE_PROFIT_PERCENT_KEY = "feedback_trigger_profit_threshold_percent"
private const val DEMO_MODE_OPENED_TRADES_COUNT_KEY = "feedback_trigger_open_demo_count"
private const val ANALYTICS_ARTICLES_COUNT_KEY = "feedback_trigger_analytics_reading_count"
private const val APP_USAGE_STREAK_COUNT_KEY = "feedback_trigger_active_user_count"


@ContributesBinding(scope = AuthorizedScope::class)
@SingleIn(scope = AuthorizedScope::class)
@Inject
class FeedbackDataRepository(
    private val appPreferences: AppPreferences,
    private val remoteConfig: RemoteConfig,
) : FeedbackRepository {

    /**
     * If the key was never written, each emission falls back to the current time, so a fresh
     * install reports now rather than some past instant; stored values have whole-second
     * precision.
     */
    override val appLastUsedAt = appPreferences.data.map { preferences ->
        preferences[lastAppUsedAtPrefKey]?.let { Instant.ofEpochSecond(it) } ?: Instant.now()
    }

    override val appUsageStreak = appPreferences.data.map { preferences ->
        preferences[appUsageStreakPrefKey] ?: 0
    }

    override val tradesOpenedInDemoMode = appPreferences.data.map { preferences ->
        preferences[tradesOpenedInDemoModePrefKey] ?: 0
    }

    override suspend fun enableFeedback() {
        appPreferences.edit {
            this[feedbackEnabledPrefKey] = true
        }
    }

    override suspend fun disableFeedback() {
        appPreferences.edit {
            this[feedbackEnabledPrefKey] = false
        }
    }

    override suspend fun incrementAppUsageStreak() {
        appPreferences.edit {
            // Read and write happen in the same edit block, so the new value builds on the stored
            // one; a missing entry counts as 0, so the first call stores 1.
            val streak = this[appUsageStreakPrefKey] ?: 0
            this[appUsageStreakPrefKey] = streak + 1
        }
    }

    override suspend fun incrementTradesOpenedInDemoMode() {
        appPreferences.edit {
            // Same read-then-write pattern as the streak: a stored 3 becomes 4, and an absent
            // entry becomes 1.
            val opened = this[tradesOpenedInDemoModePrefKey] ?: 0
            this[tradesOpenedInDemoModePrefKey] = opened + 1
        }
    }

    override suspend fun readFeedbackCompletedAt(): Instant? {
        // A stored 0 means the timestamp was reset.
        return appPreferences.get(key = feedbackCompletedAtPrefKey)?.let { timestamp ->
            if (timestamp == 0L) null else Instant.ofEpochSecond(timestamp)
        }
    }

    /**
     * Reads six remote-config longs and narrows each with toInt, which keeps only the low 32 bits,
     * so a value outside the Int range would wrap around.
     */
    override suspend fun readFeedbackConfiguration() = with(remoteConfig) {
        FeedbackConfiguration(
            tradeClosingProfitPercent = getLong(key = "feedback_trigger_profit_threshold_percent")
                .toInt(),
            tradesOpeningInDemoModeCount = getLong(key = "feedback_trigger_open_demo_count")
                .toInt(),
            analyticsReadingCount = getLong(key = "feedback_trigger_analytics_reading_count")
                .toInt(),
            appUsageStreakDays = getLong(key = "feedback_trigger_active_user_count")
                .toInt(),
            displayingCooldownDays = getLong(key = "feedback_displaying_cooldown_days").toInt(),
            completionCooldownDays = getLong(key = "feedback_completion_cooldown_days").toInt(),
        )
    }

    override suspend fun readFeedbackLaunchedAt(): Instant? {
        // Same zero-as-null mapping as readFeedbackCompletedAt: after resetFeedbackLaunchedAt
        // stores 0 this returns null, while a stored 120 yields the instant 120 seconds after the
        // epoch.
        return appPreferences.get(key = feedbackLaunchedAtPrefKey)?.let { timestamp ->
            if (timestamp == 0L) null else Instant.ofEpochSecond(timestamp)
        }
    }

    override suspend fun readIsFeedbackEnabled(): Boolean {
        // Feedback counts as enabled until disableFeedback has written false.
        return appPreferences.get(key = feedbackEnabledPrefKey) ?: true
    }

    override suspend fun resetAppUsageStreak() {
        // Writes 0 rather than deleting the key; the appUsageStreak flow reports 0 in both cases.
        appPreferences.edit {
            this[appUsageStreakPrefKey] = 0
        }
    }

    override suspend fun resetFeedbackCompletedAt() {
        appPreferences.edit {
            // Writes 0 instead of removing the key; readFeedbackCompletedAt maps that 0 back to
            // null.
            this[feedbackCompletedAtPrefKey] = 0L
        }
    }

    override suspend fun resetFeedbackLaunchedAt() {
        appPreferences.edit {
            this[feedbackLaunchedAtPrefKey] = 0L
        }
    }

    override suspend fun resetTradesOpenedInDemoMode() {
        appPreferences.edit {
            this[tradesOpenedInDemoModePrefKey] = 0
        }
    }

    override suspend fun setFeedbackCompletedAt(instant: Instant) {
        appPreferences.edit {
            // Only whole seconds are kept; the nanosecond part of the instant is dropped.
            this[feedbackCompletedAtPrefKey] = instant.epochSecond
        }
    }

    override suspend fun setFeedbackLaunchedAt(instant: Instant) {
        appPreferences.edit {
            this[feedbackLaunchedAtPrefKey] = instant.epochSecond
        }
    }

    override suspend fun setLastAppUsedAt(instant: Instant) {
        appPreferences.edit {
            // Overwrites the value read by appLastUsedAt, which then stops falling back to
            // Instant.now().
            this[lastAppUsedAtPrefKey] = instant.epochSecond
        }
    }
}
