package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

/**
 * Unbound reference: callers pass the ViewIntents receiver as the first argument.
 */
internal val selectFilterStatusRef = ViewIntents::selectFilterStatus
