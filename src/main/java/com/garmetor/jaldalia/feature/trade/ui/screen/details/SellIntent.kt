/*
 * Unbound reference to ViewIntents.sell, so callers supply the ViewIntents receiver first.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

internal val sellIntent = ViewIntents::sell
