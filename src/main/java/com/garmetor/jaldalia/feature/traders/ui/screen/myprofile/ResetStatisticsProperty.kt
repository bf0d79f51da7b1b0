/*
 * Stores a callable reference to ViewIntents' resetStatistics member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val resetStatisticsProperty = ViewIntents::resetStatistics
