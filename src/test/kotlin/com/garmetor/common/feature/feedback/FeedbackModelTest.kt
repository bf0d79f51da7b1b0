package com.garmetor.common.feature.feedback

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.FeedbackRepository
import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration
import com.garmetor.common.feature.feedback.domain.entity.FeedbackTrigger
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackModelTest {
    private class Store : FeedbackRepository {
        var enabled = true
        var launchedAt: Instant? = null
        var completedAt: Instant? = null
        override val appLastUsedAt = MutableStateFlow<Instant?>(null)
        override val appUsageStreak = MutableStateFlow(0)
        override val tradesOpenedInDemoMode = MutableStateFlow(0)
        override suspend fun disableFeedback() { enabled = false }
        override suspend fun enableFeedback() { enabled = true }
        override suspend fun incrementAppUsageStreak() { appUsageStreak.value++ }
        override suspend fun incrementTradesOpenedInDemoMode() { tradesOpenedInDemoMode.value++ }
        override suspend fun readFeedbackCompletedAt() = completedAt
        override suspend fun readFeedbackConfiguration() = FeedbackConfiguration(10, 3, 5, 7, 7, 30)
        override suspend fun readFeedbackLaunchedAt() = launchedAt
        override suspend fun readIsFeedbackEnabled() = enabled
        override suspend fun resetAppUsageStreak() { appUsageStreak.value = 0 }
        override suspend fun resetFeedbackCompletedAt() { completedAt = null }
        override suspend fun resetFeedbackLaunchedAt() { launchedAt = null }
        override suspend fun resetTradesOpenedInDemoMode() { tradesOpenedInDemoMode.value = 0 }
        override suspend fun setFeedbackCompletedAt(instant: Instant) { completedAt = instant }
        override suspend fun setFeedbackLaunchedAt(instant: Instant) { launchedAt = instant }
        override suspend fun setLastAppUsedAt(instant: Instant) { appLastUsedAt.value = instant }
    }

    @Test
    fun `a proposal shows once per displaying cooldown, a user's request always, and none once disabled`() {
        val store = Store()
        val common = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRepository::class.java)) { _, _, _ -> emptyFlow<Any>() } as CommonRepository
        val scope = CoroutineScope(UnconfinedTestDispatcher())
        val model = FeedbackModel(store, common, FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))), scope)
        val shown = mutableListOf<Boolean>()
        model.showFeedbackProposalEvents.onEach { shown += it.isUserRequest }.launchIn(scope)

        model.sendTrigger(FeedbackTrigger.TradeClosedWithProfit)
        model.sendTrigger(FeedbackTrigger.TradeClosedWithProfit)
        // The third demo trade reaches the count; the cooldown holds the proposal back, the count still resets.
        repeat(3) { model.sendTrigger(FeedbackTrigger.TradeOpenedInDemoMode) }
        assertEquals(0, store.tradesOpenedInDemoMode.value)
        model.sendTrigger(FeedbackTrigger.ManualRequest)
        assertEquals(listOf(false, true), shown)

        store.launchedAt = Instant.now() - Duration.ofDays(8)
        model.sendTrigger(FeedbackTrigger.TradeClosedWithProfit)
        model.disableFeedback()
        store.launchedAt = Instant.now() - Duration.ofDays(8)
        model.sendTrigger(FeedbackTrigger.TradeClosedWithProfit)
        assertEquals(listOf(false, true, false), shown)
    }

    @Test
    fun `the usage streak grows on the day after the last use, not on each session of the same day`() {
        val store = Store().apply { appLastUsedAt.value = Instant.now() - Duration.ofDays(1) }
        val common = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRepository::class.java)) { _, _, _ -> emptyFlow<Any>() } as CommonRepository
        repeat(2) { FeedbackModel(store, common, FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))), CoroutineScope(UnconfinedTestDispatcher())) }
        assertEquals(1, store.appUsageStreak.value)
    }
}
