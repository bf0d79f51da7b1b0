/*
 * Holds six integer settings, three counts or percentages and three day lengths, as one immutable
 * value.
 */
package com.garmetor.common.feature.feedback.domain.entity

data class FeedbackConfiguration(
    val tradeClosingProfitPercent: Int,
    val tradesOpeningInDemoModeCount: Int,
    val analyticsReadingCount: Int,
    val appUsageStreakDays: Int,
    val displayingCooldownDays: Int,
    val completionCooldownDays: Int,
)
