package com.garmetor.common.feature.feedback.data

import androidx.datastore.preferences.core.PreferencesKeys

// trigger prefs
internal val tradesOpenedInDemoModePrefKey = PreferencesKeys.intKey("tradesOpenedInDemoMode")
/**
 * DataStore keys are identified by their names, so renaming one orphans existing stored values.
 */
internal val lastAppUsedAtPrefKey = PreferencesKeys.longKey("lastAppUsedAt")
internal val appUsageStreakPrefKey = PreferencesKeys.intKey("appUsageStreak")

// state prefs
internal val feedbackEnabledPrefKey = PreferencesKeys.booleanKey("feedbackEnabled")
internal val feedbackLaunchedAtPrefKey = PreferencesKeys.longKey("feedbackLaunchedAt")
internal val feedbackCompletedAtPrefKey = PreferencesKeys.longKey("feedbackCompletedAt")

// properties

private const val FEEDBACK_COMPLETION_PERIOD_KEY = "feedback_completion_cooldown_days"
/**
 * The string values are what gets looked up. Constant names and strings differ here, so match by
 * the string.
 */
private const val FEEDBACK_LAUNCHING_PERIOD_KEY = "feedback_displaying_cooldown_days"
private const val CLOSED_TRADE_PROFIT_PERCENT_KEY = "feedback_trigger_profit_threshold_percent"
private const val DEMO_MODE_OPENED_TRADES_COUNT_KEY = "feedback_trigger_open_demo_count"
private const val ANALYTICS_ARTICLES_COUNT_KEY = "feedback_trigger_analytics_reading_count"
private const val APP_USAGE_STREAK_COUNT_KEY = "feedback_trigger_active_user_count"
