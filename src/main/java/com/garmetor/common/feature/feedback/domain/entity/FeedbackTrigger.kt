/*
 * Lists five fixed trigger kinds, each with its declaration-order ordinal.
 */
package com.garmetor.common.feature.feedback.domain.entity

enum class FeedbackTrigger {
    ManualRequest,
    TradeClosedWithProfit,
    TradeOpenedInDemoMode,
    SuccessfulWithdrawal,
    AnalyticsArticleViewed,
}
