/*
 * Unbound reference to ViewIntents.buy, so callers pass the ViewIntents receiver first.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

internal val buyIntent = ViewIntents::buy
