/*
 * Decides when to offer the user a feedback prompt and publishes each decision as a FeedbackEvent
 * on showFeedbackProposalEvents. Persisted counters for demo trades and the app usage streak, plus
 * an in-memory article count, are paired with a FeedbackConfiguration read once at startup. When a
 * counter reaches its configured threshold, emitIfAvailable is called and the counter is reset.
 * Other signals arrive through sendTrigger: some are checked at once, and some are stored as a
 * single deferred trigger that acts only when runDeferredTrigger is called. emitIfAvailable
 * applies cooldowns, counted in calendar days in the system time zone, from the last completion or
 * the last launch, and stores each new launch time.
 */
package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import com.garmetor.common.feature.feedback.domain.entity.FeedbackEvent
import com.garmetor.common.feature.feedback.domain.entity.FeedbackTrigger
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0

/**
 * One instance per AuthorizedScope. The init block and every public method launch their work in
 * `scope`, so callers never wait for repository calls to finish.
 */
@SingleIn(AuthorizedScope::class)
class FeedbackModel @Inject constructor(
    private val repository: FeedbackRepository,
    private val commonRepository: CommonRepository,
    private val featureManager: FeatureManager,
    @FlowCoroutineScope(AuthorizedScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * Holds the loaded configuration (null until read), the article count, which lives only in
     * memory, and at most one deferred trigger. Storing a new deferred trigger replaces an older
     * one that has not run.
     */
    private val state = MutableStateFlow(State())

    /**
     * A shared flow with no replay: an event emitted while nothing collects is lost, and emit
     * suspends until the current collectors take it.
     */
    private val _showFeedbackProposalEvents = MutableSharedFlow<FeedbackEvent>()
    val showFeedbackProposalEvents: Flow<FeedbackEvent> = _showFeedbackProposalEvents

    /**
     * Emits only when the feedback URL inside the about-app URLs changes.
     */
    val feedbackUrl: Flow<UrlPath> = commonRepository.aboutAppUrls.mapDistinctChanges { it.feedback }

    init {
        scope.launch {
            // Until this read finishes, the threshold flows below stay silent, and the profit and
            // withdrawal triggers are ignored.
            state.update { it.copy(feedbackConfiguration = repository.readFeedbackConfiguration()) }
        }
        repository.tradesOpenedInDemoMode
            .distinctUntilChanged()
            .withConfiguration()
            .filter { (tradesOpened, configuration) -> tradesOpened >= configuration.tradesOpeningInDemoModeCount }
            .onEach { (_, configuration) ->
                emitIfAvailable(FeedbackEvent(isUserRequest = false), configuration)
                // Resets even when emitIfAvailable showed nothing because of a cooldown. For
                // example, with a threshold of 3, the third demo trade resets the count to 0
                // whatever the outcome.
                repository.resetTradesOpenedInDemoMode()
            }
            .launchIn(scope)
        // The count is raised only by a deferred AnalyticsArticleViewed trigger. Setting it back
        // to 0 below emits a new value, which ends the pairing for the old count.
        state
            .mapDistinctChanges { state -> state.analyticsArticlesViewed }
            .withConfiguration()
            .filter { (articlesViewed, configuration) -> articlesViewed >= configuration.analyticsReadingCount }
            .onEach { (_, configuration) ->
                emitIfAvailable(FeedbackEvent(isUserRequest = false), configuration)
                state.update { it.copy(analyticsArticlesViewed = 0) }
            }
            .launchIn(scope)
        repository.appUsageStreak
            .distinctUntilChanged()
            .withConfiguration()
            .filter { (streak, configuration) -> streak >= configuration.appUsageStreakDays }
            .onEach { (_, configuration) ->
                emitIfAvailable(FeedbackEvent(isUserRequest = false), configuration)
                repository.resetAppUsageStreak()
            }
            .launchIn(scope)
        // The streak is only tracked while both features are on. Each time they switch from off to
        // on, the stored last-use time is read once and the streak is updated.
        featureManager
            .isEnabled(
                listOf(
                    Feature.Cabinet.Feedback,
                    Feature.Cabinet.FeedbackAppUsageStreakTrigger,
                ),
            )
            .map { features -> features.values.all { it } }
            .flatMapLatest { isAppUsageStreakTriggerEnabled ->
                if (isAppUsageStreakTriggerEnabled) {
                    // The last use (none counts as today) is compared by calendar day in the system
                    // time zone: the next day extends the streak, the same day leaves it, a longer
                    // gap resets it. The time of this use is then stored.
                    repository.appLastUsedAt.take(1).onEach { lastUsedAt ->
                        val now = Instant.now()
                        val daysSinceLastUse = LocalDate.ofInstant(now, ZoneId.systemDefault()).toEpochDay() -
                            LocalDate.ofInstant(lastUsedAt ?: now, ZoneId.systemDefault()).toEpochDay()
                        when {
                            daysSinceLastUse == 1L -> repository.incrementAppUsageStreak()
                            // A negative gap, for example when the clock has moved back past
                            // midnight, also resets the streak.
                            daysSinceLastUse != 0L -> repository.resetAppUsageStreak()
                        }
                        repository.setLastAppUsedAt(now)
                    }
                } else {
                    emptyFlow<Unit>()
                }
            }
            .launchIn(scope)
    }

    /**
     * New URLs reach feedbackUrl through commonRepository.aboutAppUrls.
     */
    val fetchFeedbackUrl: Task0<Unit> = task {
        commonRepository.fetchAboutAppUrls()
    }

    /**
     * Clears the pending deferred trigger, the counters and both timestamps, and enables feedback
     * again. The next automatic event is then treated as a first launch and shown without a
     * cooldown.
     */
    val resetFeedbackData: Task0<Unit> = task {
        state.update { it.copy(analyticsArticlesViewed = 0, deferredTrigger = null) }
        repository.resetFeedbackLaunchedAt()
        repository.resetFeedbackCompletedAt()
        repository.resetAppUsageStreak()
        repository.resetTradesOpenedInDemoMode()
        repository.enableFeedback()
    }

    /**
     * getAndUpdate takes and clears the trigger in one atomic step, so a stored trigger runs at
     * most once even if this is called concurrently. With nothing stored, nothing happens.
     */
    fun runDeferredTrigger() {
        scope.launch {
            val trigger = state.getAndUpdate { it.copy(deferredTrigger = null) }.deferredTrigger
            trigger?.run()
        }
    }

    /**
     * Every trigger needs the Feedback feature, and every trigger except ManualRequest also needs
     * its own feature. ManualRequest skips emitIfAvailable, so it ignores cooldowns and the stored
     * enabled flag.
     */
    fun sendTrigger(trigger: FeedbackTrigger) {
        scope.launch {
            if (!featureManager.readIsEnabled(Feature.Cabinet.Feedback)) return@launch
            when (trigger) {
                FeedbackTrigger.TradeClosedWithProfit -> {
                    // If the configuration has not been read yet, this trigger is dropped, not
                    // queued.
                    val configuration = state.value.feedbackConfiguration
                    if (featureManager.readIsEnabled(Feature.Cabinet.FeedbackProfitTradesClosingTrigger) &&
                        configuration != null
                    ) {
                        emitIfAvailable(FeedbackEvent(isUserRequest = false), configuration)
                    }
                }

                FeedbackTrigger.TradeOpenedInDemoMode -> {
                    if (featureManager.readIsEnabled(Feature.Cabinet.FeedbackDemoTradesOpeningTrigger)) {
                        // The threshold check happens in the tradesOpenedInDemoMode collector in
                        // init.
                        repository.incrementTradesOpenedInDemoMode()
                    }
                }

                FeedbackTrigger.AnalyticsArticleViewed -> {
                    if (featureManager.readIsEnabled(Feature.Cabinet.FeedbackAnalyticsReadingTrigger)) {
                        // Counted only when the deferred trigger is run
                        state.update { current ->
                            current.copy(
                                deferredTrigger = object : DeferredTrigger {
                                    override suspend fun run() {
                                        state.update { it.copy(analyticsArticlesViewed = it.analyticsArticlesViewed + 1) }
                                    }
                                },
                            )
                        }
                    }
                }

                FeedbackTrigger.SuccessfulWithdrawal -> {
                    // The configuration is captured now and used whenever the deferred trigger is
                    // run later.
                    val configuration = state.value.feedbackConfiguration
                    if (featureManager.readIsEnabled(Feature.Cabinet.FeedbackSuccessWithdrawalTrigger) &&
                        configuration != null
                    ) {
                        state.update { current ->
                            current.copy(
                                deferredTrigger = object : DeferredTrigger {
                                    override suspend fun run() {
                                        emitIfAvailable(FeedbackEvent(isUserRequest = false), configuration)
                                    }
                                },
                            )
                        }
                    }
                }

                FeedbackTrigger.ManualRequest -> {
                    _showFeedbackProposalEvents.emit(FeedbackEvent(isUserRequest = true))
                }
            }
        }
    }

    fun disableFeedback() {
        scope.launch {
            repository.disableFeedback()
        }
    }

    fun setFeedbackCompleted() {
        scope.launch {
            repository.setFeedbackCompletedAt(Instant.now())
        }
    }

    /**
     * Null until the configuration has been read.
     */
    fun readTradeClosingProfitPercent(): Int? =
        state.value.feedbackConfiguration?.tradeClosingProfitPercent

    /**
     * For each upstream value, pairs it with the configuration every time state emits a non-null
     * one. flatMapLatest drops that pairing as soon as a newer upstream value arrives.
     */
    private fun <T> Flow<T>.withConfiguration(): Flow<Pair<T, FeedbackConfiguration>> {
        return flatMapLatest { value ->
            state
                .mapNotNull { it.feedbackConfiguration }
                .map { configuration -> value to configuration }
        }
    }

    /**
     * A stored completion time selects the completion cooldown; otherwise the displaying cooldown
     * from the last launch applies.
     */
    private suspend fun emitIfAvailable(
        event: FeedbackEvent,
        configuration: FeedbackConfiguration,
    ) {
        if (!repository.readIsFeedbackEnabled()) return

        val feedbackCompletedAt = repository.readFeedbackCompletedAt()

        val todayInstant = Instant.now()
        val today = LocalDate.ofInstant(todayInstant, ZoneId.systemDefault())
            .toEpochDay()

        if (feedbackCompletedAt != null) {
            handleCompletedFeedback(feedbackCompletedAt, todayInstant, today, event, configuration)
        } else {
            handleNotCompletedFeedback(todayInstant, today, event, configuration)
        }
    }

    private suspend fun handleCompletedFeedback(
        feedbackCompletedAt: Instant,
        todayInstant: Instant,
        today: Long,
        event: FeedbackEvent,
        configuration: FeedbackConfiguration,
    ) {
        val lastFeedbackDay = LocalDate.ofInstant(feedbackCompletedAt, ZoneId.systemDefault())
            .toEpochDay()

        // For example, with completion on epoch day 100 and a cooldown of 30, days up to 130
        // return, and day 131 shows the prompt.
        if (today <= lastFeedbackDay + configuration.completionCooldownDays) return

        setFeedbackLaunchedAt(todayInstant)
        _showFeedbackProposalEvents.emit(event)
    }

    private suspend fun handleNotCompletedFeedback(
        todayInstant: Instant,
        today: Long,
        event: FeedbackEvent,
        configuration: FeedbackConfiguration,
    ) {
        val lastLaunchedAt = repository.readFeedbackLaunchedAt()
        // No launch has been recorded yet, so the prompt is shown at once.
        if (lastLaunchedAt == null) {
            setFeedbackLaunchedAt(todayInstant)
        } else {
            val lastLaunchedDay = LocalDate.ofInstant(lastLaunchedAt, ZoneId.systemDefault())
                .toEpochDay()

            // For example, with the last launch on day 200 and a cooldown of 7, the prompt is
            // shown again on day 208 or later.
            if (today <= lastLaunchedDay + configuration.displayingCooldownDays) return

            setFeedbackLaunchedAt(todayInstant)
        }

        _showFeedbackProposalEvents.emit(event)
    }

    /**
     * Recording a launch also clears the completion time, so later checks use the displaying
     * cooldown until setFeedbackCompleted stores a new completion.
     */
    private suspend fun setFeedbackLaunchedAt(todayInstant: Instant) {
        repository.setFeedbackLaunchedAt(todayInstant)
        repository.resetFeedbackCompletedAt()
    }

    data class State(
        val feedbackConfiguration: FeedbackConfiguration? = null,
        val analyticsArticlesViewed: Int = 0,
        val deferredTrigger: DeferredTrigger? = null,
    )

    /**
     * Deferred work that runDeferredTrigger runs once it is taken from state.
     */
    interface DeferredTrigger {
        suspend fun run()
    }
}
