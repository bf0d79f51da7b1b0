/*
 * Supplies fixed, built-in toggle states by pairing each feature in appFeatures with a hard-coded
 * Enabled or Disabled value once, when the object is first initialized. All three lookups read
 * that single map and never change it. Each flow they return emits one value and completes, so
 * collectors never see updates from this source.
 */
package com.garmetor.common.feature.toggle.config

import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.feature.toggle.entity.FeatureState
import com.garmetor.common.feature.toggle.entity.appFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data object DefaultFeatureConfiguration : FeatureConfiguration {
    /**
     * Keys come only from appFeatures, and a feature listed twice just gets the same state put
     * again, so the map holds one entry per feature.
     */
    val config = buildMap {
        appFeatures.forEach { feature ->
            put(key = feature, value = when (feature) {
                Feature.Common.UseDecomposeNavigation -> FeatureState.Disabled
                Feature.Common.ForceLongRegistration -> FeatureState.Disabled
                Feature.Common.EnableFacebookSignIn -> FeatureState.Disabled
                Feature.Common.WalletsAdding -> FeatureState.Enabled
                Feature.Affiliate.EnableInternalTransfer -> FeatureState.Disabled
                Feature.Affiliate.EnableGoogleSignIn -> FeatureState.Disabled
                Feature.Cabinet.EnablePushMessages -> FeatureState.Enabled
                Feature.Cabinet.CompletedChallenge -> FeatureState.Enabled
                Feature.Cabinet.PreviousChallengeRatings -> FeatureState.Enabled
                Feature.Cabinet.Feedback -> FeatureState.Enabled
                Feature.Cabinet.FeedbackProfitTradesClosingTrigger -> FeatureState.Enabled
                Feature.Cabinet.FeedbackDemoTradesOpeningTrigger -> FeatureState.Enabled
                Feature.Cabinet.FeedbackSuccessWithdrawalTrigger -> FeatureState.Enabled
                Feature.Cabinet.FeedbackAnalyticsReadingTrigger -> FeatureState.Enabled
                Feature.Cabinet.FeedbackAppUsageStreakTrigger -> FeatureState.Enabled
                Feature.Cabinet.TradingCurrency -> FeatureState.Enabled
                Feature.Cabinet.TradingCrypto -> FeatureState.Enabled
                Feature.Cabinet.TradingCommodities -> FeatureState.Enabled
                Feature.Cabinet.TradingNyse -> FeatureState.Enabled
                Feature.Cabinet.TradingNasdaq -> FeatureState.Enabled
                Feature.Cabinet.TradingIndices -> FeatureState.Enabled
                Feature.Cabinet.TradingEpa -> FeatureState.Enabled
                Feature.Cabinet.TradingHkex -> FeatureState.Enabled
            })
        }
    }

    override val id: FeatureConfiguration.Id = FeatureConfiguration.Id.Default

    override fun state(feature: Feature): Flow<FeatureState> {
        // A feature with no entry here, meaning one not in appFeatures, reads as Disabled, and get
        // uses the same fallback.
        return flowOf(config[feature] ?: FeatureState.Disabled)
    }

    override suspend fun get(feature: Feature): FeatureState {
        return config[feature] ?: FeatureState.Disabled
    }

    override fun features(features: List<Feature>): Flow<Map<Feature, FeatureState>> {
        val filtered = buildMap {
            // Walks config rather than the requested list, so a requested feature without an entry
            // is left out of the result instead of reported as Disabled. For example, asking only
            // for a feature absent from appFeatures yields an empty map. Entries follow config's
            // order, not the order asked for.
            config.forEach { (feature, state) ->
                if (feature in features) put(feature, state)
            }
        }
        return flowOf(filtered)
    }
}
