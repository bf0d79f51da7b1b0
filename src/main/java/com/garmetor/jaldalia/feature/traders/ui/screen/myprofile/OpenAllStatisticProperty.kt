/*
 * Stores a callable reference to ViewIntents' openAllStatistic member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openAllStatisticProperty = ViewIntents::openAllStatistic
