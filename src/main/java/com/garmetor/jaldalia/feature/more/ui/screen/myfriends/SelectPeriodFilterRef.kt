package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

/**
 * Unbound member reference; the first argument supplied must be ViewIntents.
 */
internal val selectPeriodFilterRef = ViewIntents::selectPeriodFilter
