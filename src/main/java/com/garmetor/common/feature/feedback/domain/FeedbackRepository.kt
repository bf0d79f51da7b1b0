/*
 * Declares the storage contract for feedback prompting. It exposes observable flows for last app
 * use, usage streak and demo-mode trade count, and suspend calls to set, increment or reset them.
 * It also reads the feedback configuration, the enable flag, and the launch and completion
 * instants.
 */
package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import java.time.Instant
import kotlinx.coroutines.flow.Flow

public interface FeedbackRepository {
    public suspend fun disableFeedback(): Unit

    public suspend fun enableFeedback(): Unit

    /**
     * The element type is nullable, so collectors must handle an emitted null instant.
     */
    public val appLastUsedAt: Flow<Instant?>

    public val appUsageStreak: Flow<Int>

    public val tradesOpenedInDemoMode: Flow<Int>

    public suspend fun incrementAppUsageStreak(): Unit

    public suspend fun incrementTradesOpenedInDemoMode(): Unit

    /**
     * Callers must handle a null result as well as a stored instant.
     */
    public suspend fun readFeedbackCompletedAt(): Instant?

    public suspend fun readFeedbackConfiguration(): FeedbackConfiguration

    public suspend fun readFeedbackLaunchedAt(): Instant?

    public suspend fun readIsFeedbackEnabled(): Boolean

    public suspend fun resetAppUsageStreak(): Unit

    public suspend fun resetFeedbackCompletedAt(): Unit

    public suspend fun resetFeedbackLaunchedAt(): Unit

    public suspend fun resetTradesOpenedInDemoMode(): Unit

    public suspend fun setFeedbackCompletedAt(instant: Instant): Unit

    public suspend fun setFeedbackLaunchedAt(instant: Instant): Unit

    public suspend fun setLastAppUsedAt(instant: Instant): Unit
}
