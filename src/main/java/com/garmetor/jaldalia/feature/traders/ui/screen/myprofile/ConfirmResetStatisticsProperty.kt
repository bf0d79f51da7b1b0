/*
 * Stores a callable reference to ViewIntents' confirmResetStatistics member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val confirmResetStatisticsProperty = ViewIntents::confirmResetStatistics
