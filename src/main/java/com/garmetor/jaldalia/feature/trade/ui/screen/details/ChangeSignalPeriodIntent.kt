/*
 * Unbound reference to ViewIntents.changeSignalPeriod, which takes the ViewIntents receiver as its
 * first argument.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

internal val changeSignalPeriodIntent = ViewIntents::changeSignalPeriod
