package com.garmetor.common.feature.toggle.entity

import featureflags.Identifiable

/**
 * The app's feature toggles, grouped by the app they belong to. Each one's state comes from the
 * Debug, Remote and Default configurations (see FeatureManager). A feature's id is its name.
 */
sealed interface Feature : Identifiable {
    override fun getId(): String = toString()

    sealed interface Common : Feature {
        data object UseDecomposeNavigation : Common
        data object ForceLongRegistration : Common
        data object EnableFacebookSignIn : Common
        data object WalletsAdding : Common
    }

    sealed interface Affiliate : Feature {
        data object EnableInternalTransfer : Affiliate
        data object EnableGoogleSignIn : Affiliate
    }

    sealed interface Cabinet : Feature {
        data object EnablePushMessages : Cabinet
        data object CompletedChallenge : Cabinet
        data object PreviousChallengeRatings : Cabinet
        data object Feedback : Cabinet
        data object FeedbackProfitTradesClosingTrigger : Cabinet
        data object FeedbackDemoTradesOpeningTrigger : Cabinet
        data object FeedbackSuccessWithdrawalTrigger : Cabinet
        data object FeedbackAnalyticsReadingTrigger : Cabinet
        data object FeedbackAppUsageStreakTrigger : Cabinet
        data object TradingCurrency : Cabinet
        data object TradingCrypto : Cabinet
        data object TradingCommodities : Cabinet
        data object TradingNyse : Cabinet
        data object TradingNasdaq : Cabinet
        data object TradingIndices : Cabinet
        data object TradingEpa : Cabinet
        data object TradingHkex : Cabinet
    }
}

/** Undefined: this configuration does not decide the feature; the next one is asked. */
enum class FeatureState { Enabled, Disabled, Undefined }

/** Every feature of the app, in the order the debug screen and the default table list them. */
val appFeatures: List<Feature> = listOf(
    Feature.Common.UseDecomposeNavigation,
    Feature.Common.ForceLongRegistration,
    Feature.Common.EnableFacebookSignIn,
    Feature.Common.WalletsAdding,
    Feature.Affiliate.EnableInternalTransfer,
    Feature.Affiliate.EnableGoogleSignIn,
    Feature.Cabinet.EnablePushMessages,
    Feature.Cabinet.CompletedChallenge,
    Feature.Cabinet.PreviousChallengeRatings,
    Feature.Cabinet.Feedback,
    Feature.Cabinet.FeedbackProfitTradesClosingTrigger,
    Feature.Cabinet.FeedbackDemoTradesOpeningTrigger,
    Feature.Cabinet.FeedbackSuccessWithdrawalTrigger,
    Feature.Cabinet.FeedbackAnalyticsReadingTrigger,
    Feature.Cabinet.FeedbackAppUsageStreakTrigger,
    Feature.Cabinet.TradingCurrency,
    Feature.Cabinet.TradingCrypto,
    Feature.Cabinet.TradingCommodities,
    Feature.Cabinet.TradingNyse,
    Feature.Cabinet.TradingNasdaq,
    Feature.Cabinet.TradingIndices,
    Feature.Cabinet.TradingEpa,
    Feature.Cabinet.TradingHkex,
)
