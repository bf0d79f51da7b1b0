/*
 * Unbound reference to ViewIntents.navigateBack, invoked with a ViewIntents instance as its first
 * argument.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

internal val navigateBackIntent = ViewIntents::navigateBack
