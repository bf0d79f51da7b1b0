/*
 * Decides when to emit a feedback prompt event by combining a cooldown configuration loaded from
 * bankRepository with trading, usage-streak, campaign and feature-flag signals. The configuration
 * is loaded once into feedbackState, and the triggers funnel into checkAndPrompt. That check asks
 * the repository whether feedback is available, then compares today's epoch day with the last
 * shown date, or else the last completed date, plus the configured cooldown. A passing check
 * stores the new shown date, resets the repository counters and emits FeedbackEvent(false) on
 * eventFlow. Some events instead store a deferred feedbackAction that runs only when
 * showFeedbackCommand is invoked, and dismissFeedbackCommand clears it.
 */
package app.feedback

import app.banking.BankRepository
import app.base.ComponentInfo
import app.continuation2.FlagResolver
import app.coroutines.UserRepository
import app.flowutil.mapFlow
import app.trading.model.CabinetEvent
import app.trading.model.CabinetLimits
import app.trading.model.DemoTradeOpened
import app.trading.model.Event
import app.trading.model.FeedbackEvent
import app.trading.model.FeedbackRequested
import app.trading.model.ProfitTradesClosed
import app.trading.model.SystemEvent
import app.trading.model.TradeEvent
import app.trading.model.WithdrawalSucceeded
import featureflags.InternalTransferOption
import featureflags.TransferMode
import featureflags.WalletsAdding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Instant

@OptIn(ExperimentalCoroutinesApi::class)
class FeedbackTriggerViewModel(
    private val bankRepository: BankRepository,
    private val userRepository: UserRepository,
    private val flagResolver: FlagResolver,
    scope: CoroutineScope
) : ComponentInfo(scope) {
    private val environment = app.styles.AppEnvironment.Cabinet

    /**
     * Holds the loaded configuration and the pending feedbackAction; until the init load finishes,
     * feedbackConfiguration is null and the collectors that read it skip their check.
     */
    private val feedbackState = MutableStateFlow(
        app.feedback.FeedbackState(null, 0, null, null, null)
    )

    private val events = MutableSharedFlow<FeedbackEvent>()
    /**
     * Exposes the same flow object as events, so emissions made through either name reach the same
     * collectors.
     */
    val eventFlow: MutableSharedFlow<FeedbackEvent> = events

    val accountMode = mapFlow(userRepository.account) { it.mode }

    init {
        // Loads the configuration asynchronously; triggers arriving before it completes are
        // dropped, not queued, which is why the collector on feedbackState re-runs the check once
        // the configuration appears.
        coroutineScope.launch {
            val config = bankRepository.getFeedbackConfiguration()
            feedbackState.update { it.copy(feedbackConfiguration = config) }
        }
        // Each repository stream below acts only as a tick: the emitted value is discarded and the
        // current configuration is re-read from feedbackState, with mapNotNull skipping ticks
        // while it is still null.
        bankRepository.closedTrades
            .distinctUntilChanged()
            .distinctUntilChanged()
            .mapLatest { feedbackState.value.feedbackConfiguration }
            .mapNotNull { it }
            .onEach { config -> checkAndPrompt(config) }
            .launchIn(coroutineScope)
        // Runs a check as soon as the stored configuration changes, which includes the moment it
        // goes from null to loaded.
        mapFlow(feedbackState) { it.feedbackConfiguration }
            .distinctUntilChanged()
            .mapLatest { feedbackState.value.feedbackConfiguration }
            .mapNotNull { it }
            .onEach { config -> checkAndPrompt(config) }
            .launchIn(coroutineScope)
        bankRepository.usageStreak
            .distinctUntilChanged()
            .mapLatest { feedbackState.value.feedbackConfiguration }
            .mapNotNull { it }
            .onEach { config -> checkAndPrompt(config) }
            .launchIn(coroutineScope)
        bankRepository.openedTrades
            .distinctUntilChanged()
            .distinctUntilChanged()
            .mapLatest { feedbackState.value.feedbackConfiguration }
            .mapNotNull { it }
            .onEach { config -> checkAndPrompt(config) }
            .launchIn(coroutineScope)
        bankRepository.completedCampaigns
            .distinctUntilChanged()
            .distinctUntilChanged()
            .mapLatest { feedbackState.value.feedbackConfiguration }
            .mapNotNull { it }
            .onEach { config -> checkAndPrompt(config) }
            .launchIn(coroutineScope)
        // Here the check runs inside the mapLatest mapper, so a new flag value cancels a check
        // still in progress; a false value does nothing.
        flagResolver.observeFlag(TransferMode.FeedbackCommissionTrigger)
            .mapLatest { enabled ->
                if (enabled) feedbackState.value.feedbackConfiguration?.let { checkAndPrompt(it) }
            }
            .launchIn(coroutineScope)
        flagResolver.observeFlag(TransferMode.FeedbackCampaignCountTrigger)
            .mapLatest { enabled ->
                if (enabled) feedbackState.value.feedbackConfiguration?.let { checkAndPrompt(it) }
            }
            .launchIn(coroutineScope)
        flagResolver.observeFlags(
            listOf(
                WalletsAdding.Feedback,
                InternalTransferOption.FeedbackAppUsageStreakTrigger
            )
        )
            .map { flags -> flags.all { it } }
            .mapLatest { enabled ->
                if (enabled) feedbackState.value.feedbackConfiguration?.let { checkAndPrompt(it) }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Invokes the pending action if one is stored; the action stays set until
     * dismissFeedbackCommand clears it or a later event replaces it.
     */
    val showFeedbackCommand = command { feedbackState.value.feedbackAction?.invoke() }

    val dismissFeedbackCommand = command { feedbackState.update { it.copy(feedbackAction = null) } }

    /**
     * Handles each event in its own coroutine so callers are not suspended; Event subtypes other
     * than TradeEvent and CabinetEvent are ignored.
     */
    fun dispatchEvent(event: Event) {
        coroutineScope.launch {
            when (event) {
                is TradeEvent -> handleEvent(event)
                is CabinetEvent -> handleCabinetEvent(event)
            }
        }
    }

    private suspend fun handleEvent(event: TradeEvent) {
        val currentState = feedbackState.value
        when (event) {
            ProfitTradesClosed -> {
                val config = currentState.feedbackConfiguration
                val profitTrigger = flagResolver.isEnabled(
                    InternalTransferOption.FeedbackProfitTradesClosingTrigger
                )
                if (!profitTrigger || config == null) return
                checkAndPrompt(config)
            }
            // When the demo flag is on, this only notifies the repository; no prompt check runs
            // here.
            DemoTradeOpened -> {
                val demoTrigger = flagResolver.isEnabled(
                    InternalTransferOption.FeedbackDemoTradesOpeningTrigger
                )
                if (!demoTrigger) return
                bankRepository.onDemoTradeOpened()
            }
            SystemEvent -> {
                val analyticsTrigger = flagResolver.isEnabled(
                    InternalTransferOption.FeedbackAnalyticsReadingTrigger
                )
                if (analyticsTrigger) {
                    feedbackState.update {
                        // The deferred action reads the configuration when invoked, not when
                        // stored, so it can still prompt if the event arrived before the load
                        // finished.
                        it.copy(feedbackAction = {
                            coroutineScope.launch {
                                feedbackState.value.feedbackConfiguration?.let { config -> checkAndPrompt(config) }
                            }
                        })
                    }
                }
            }
        }
    }

    private suspend fun handleCabinetEvent(event: CabinetEvent) {
        when (event) {
            // An explicit request emits FeedbackEvent(true) directly, skipping the availability
            // and cooldown checks and leaving the shown date untouched.
            FeedbackRequested -> events.emit(FeedbackEvent(true))
            WithdrawalSucceeded -> {
                val config = feedbackState.value.feedbackConfiguration
                // The withdrawal trigger flag lives in a different flag set per environment
                val withdrawalTrigger = when (environment.ordinal) {
                    // Ordinal 0 reads the InternalTransferOption flag and ordinal 1 the
                    // TransferMode flag; any other ordinal throws.
                    0 -> flagResolver.isEnabled(InternalTransferOption.FeedbackSuccessWithdrawalTrigger)
                    1 -> flagResolver.isEnabled(TransferMode.FeedbackSuccessWithdrawalTrigger)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Unlike the SystemEvent action, this one captures the configuration present at
                // event time, and nothing is stored if it was still null.
                if (withdrawalTrigger && config != null) {
                    feedbackState.update {
                        it.copy(feedbackAction = { coroutineScope.launch { checkAndPrompt(config) } })
                    }
                }
            }
        }
    }

    private suspend fun checkAndPrompt(config: CabinetLimits) {
        // Passes an empty block, so a successful check only saves the date, resets the counters
        // and emits.
        evaluateCooldown(config) { }
    }

    private suspend fun evaluateCooldown(config: CabinetLimits, block: suspend () -> Unit) {
        if (!bankRepository.isFeedbackAvailable()) return
        val lastShown = bankRepository.getLastShownDate()
        val currentDate = Instant.now()
        // Converts now to a day count in the device's default time zone, so cooldowns compare
        // calendar days rather than elapsed hours.
        val currentDays = java.time.LocalDate.ofInstant(
            currentDate,
            java.time.ZoneId.systemDefault()
        ).toEpochDay()
        // With no shown date yet, the cooldown is measured from the last completed date instead.
        if (lastShown != null) {
            maybeEmitTrigger(lastShown, currentDate, currentDays, config, block)
        } else {
            scheduleCheck(currentDate, currentDays, config, block)
        }
    }

    private suspend fun maybeEmitTrigger(
        lastShown: Instant,
        instant2: Instant,
        currentDays: Long,
        config: CabinetLimits,
        block: suspend () -> Unit
    ) {
        // Example: with a last shown day of 100 and a cooldown of 7, the check stays silent
        // through day 107 and prompts from day 108, because the comparison below is strictly
        // greater.
        val lastShownDay = java.time.LocalDate.ofInstant(lastShown, java.time.ZoneId.systemDefault()).toEpochDay()
        // Prompt again only once the cooldown since the last prompt has passed
        if (currentDays > lastShownDay + config.displayingCooldownDays()) {
            saveLastShown(instant2)
            events.emit(FeedbackEvent(false))
            block()
        }
    }

    private suspend fun scheduleCheck(
        timeMillis: Instant,
        instant2: Long,
        config: CabinetLimits,
        block: suspend () -> Unit
    ) {
        val lastCompleted = bankRepository.getLastCompletedDate()
        if (lastCompleted == null) {
            // With neither a shown nor a completed date, the prompt is emitted on the first check.
            saveLastShown(timeMillis)
            eventFlow.emit(FeedbackEvent(false))
            block()
        } else {
            val days = java.time.LocalDate.ofInstant(lastCompleted, java.time.ZoneId.systemDefault()).toEpochDay()
            // This uses the same strict rule as maybeEmitTrigger: a completion on day 50 with a
            // cooldown of 3 returns through day 53 and prompts on day 54.
            if (instant2 <= days + config.displayingCooldownDays()) return
            saveLastShown(timeMillis)
            events.emit(FeedbackEvent(false))
            block()
        }
    }

    private suspend fun saveLastShown(timeMillis: Instant) {
        // Recording this date makes later checks measure the cooldown from this prompt, and the
        // repository counters are reset along with it.
        bankRepository.setLastShownDate(timeMillis)
        bankRepository.resetFeedbackCounters()
    }
}
