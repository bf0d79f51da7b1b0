/*
 * Turns a Feature into a FeatureToggle ready for display, choosing a fixed title, description and
 * FeatureArea for each known feature. The on/off state comes from the caller and is passed through
 * unchanged. The single extension function toUiModel holds one when branch per feature, and each
 * branch builds a new FeatureToggle with feature set to the receiver. Branches are grouped by the
 * Feature nesting, and each area always matches it: Common to FeatureArea.Common, Affiliate to
 * FeatureArea.Affiliate, Cabinet to FeatureArea.Cabinet. JvmName keeps the Java facade class named
 * FeatureToggleKt rather than the default FeatureToggleKtKt that this file name would produce.
 */
@file:JvmName("FeatureToggleKt")

package com.garmetor.common.debug.features

import com.garmetor.common.feature.toggle.entity.Feature

/**
 * Internal, so only code in the same module can call it. isEnabled is copied into the result as
 * given, so the caller must read the stored state first. For example, toUiModel(true) on
 * Feature.Cabinet.Feedback yields a toggle titled "Feedback: enabling" with isEnabled true.
 */
internal fun Feature.toUiModel(isEnabled: Boolean): FeatureToggle {
    // The when is an expression with no else branch, so it compiles only while it covers every
    // Feature case. Adding a Feature therefore means adding a branch here.
    return when (this) {
        // Common features all get FeatureArea.Common. The description tells the user a restart is
        // needed, but nothing in this mapping triggers one.
        Feature.Common.UseDecomposeNavigation -> FeatureToggle(
            feature = this,
            title = "Use decompose navigation library",
            description = "If active, switches all user flows navigation to new method. Requires app restart",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Common
        )

        // The description only names the request parameter this flag relates to; building the
        // toggle sends nothing.
        Feature.Common.ForceLongRegistration -> FeatureToggle(
            feature = this,
            title = "Force long registration",
            description = "Pass is_new_registration param to v3/signup-out/basic to force long registration flow on backend",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Common
        )

        Feature.Common.EnableFacebookSignIn -> FeatureToggle(
            feature = this,
            title = "Enable Facebook login",
            description = "Allow login via Facebook",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Common
        )

        Feature.Common.WalletsAdding -> FeatureToggle(
            feature = this,
            title = "Enable wallets adding",
            description = "Allow wallet adding on finances \"Wallets\" screen",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Common
        )

        // Affiliate features; both are placed under FeatureArea.Affiliate.
        Feature.Affiliate.EnableInternalTransfer -> FeatureToggle(
            feature = this,
            title = "Enable internal transfer",
            description = "Allow navigate to Internal transfer in affiliate app",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Affiliate
        )

        Feature.Affiliate.EnableGoogleSignIn -> FeatureToggle(
            feature = this,
            title = "Enable Google login",
            description = "Allow login via Google in affiliate app",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Affiliate
        )

        // Cabinet features start here, and every remaining branch maps to FeatureArea.Cabinet.
        Feature.Cabinet.EnablePushMessages -> FeatureToggle(
            feature = this,
            title = "Enable push messages",
            description = "Allow handling of incoming push messages",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.CompletedChallenge -> FeatureToggle(
            feature = this,
            title = "Challenge: completed",
            description = "Enable completed challenge handling",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.PreviousChallengeRatings -> FeatureToggle(
            feature = this,
            title = "Challenge: previous rating",
            description = "Enable previous challenge displaying",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        // The plain Feedback flag comes before the four trigger flags that follow, and all five
        // titles share the "Feedback:" prefix. Each toggle is built on its own, so this mapping
        // does not tie the trigger flags to Feedback's state.
        Feature.Cabinet.Feedback -> FeatureToggle(
            feature = this,
            title = "Feedback: enabling",
            description = "Enable feedback",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.FeedbackProfitTradesClosingTrigger -> FeatureToggle(
            feature = this,
            title = "Feedback: profit trade trigger",
            description = "Enable profit trade closing trigger",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.FeedbackDemoTradesOpeningTrigger -> FeatureToggle(
            feature = this,
            title = "Feedback: demo trades trigger",
            description = "Enable demo mode trades opening trigger",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.FeedbackSuccessWithdrawalTrigger -> FeatureToggle(
            feature = this,
            title = "Feedback: success withdrawal trigger",
            description = "Enable success withdrawal trigger",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.FeedbackAnalyticsReadingTrigger -> FeatureToggle(
            feature = this,
            title = "Feedback: analytics reading trigger",
            description = "Enable analytics articles reading trigger",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.FeedbackAppUsageStreakTrigger -> FeatureToggle(
            feature = this,
            title = "Feedback: app usage streak trigger",
            description = "Enable app usage streak trigger",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        // Trading flags, one per instrument group or exchange, each titled "Trading: " plus that
        // name. They differ from each other only in title and description text.
        Feature.Cabinet.TradingCurrency -> FeatureToggle(
            feature = this,
            title = "Trading: currency",
            description = "Enable trading currency instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.TradingCrypto -> FeatureToggle(
            feature = this,
            title = "Trading: crypto",
            description = "Enable trading crypto instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.TradingCommodities -> FeatureToggle(
            feature = this,
            title = "Trading: commodities",
            description = "Enable trading commodities instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.TradingNyse -> FeatureToggle(
            feature = this,
            title = "Trading: NYSE",
            description = "Enable trading NYSE instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.TradingNasdaq -> FeatureToggle(
            feature = this,
            title = "Trading: NASDAQ",
            description = "Enable trading NASDAQ instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.TradingIndices -> FeatureToggle(
            feature = this,
            title = "Trading: indices",
            description = "Enable trading indices instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        Feature.Cabinet.TradingEpa -> FeatureToggle(
            feature = this,
            title = "Trading: EPA",
            description = "Enable trading EPA instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )

        // HKEX is the final case. The order of branches does not change any result, since every
        // branch names a different Feature.
        Feature.Cabinet.TradingHkex -> FeatureToggle(
            feature = this,
            title = "Trading: HKEX",
            description = "Enable trading HKEX instruments",
            isEnabled = isEnabled,
            featureArea = FeatureArea.Cabinet
        )
    }
}
