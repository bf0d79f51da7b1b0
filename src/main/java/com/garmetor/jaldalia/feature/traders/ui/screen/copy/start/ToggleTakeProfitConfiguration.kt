/*
 * Holds a reference to the take-profit toggle so it can be passed around as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

internal val toggleTakeProfitConfiguration = ViewIntents::toggleTakeProfitConfiguration
