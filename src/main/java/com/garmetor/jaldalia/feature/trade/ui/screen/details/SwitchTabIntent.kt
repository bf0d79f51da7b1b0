/*
 * Unbound reference to ViewIntents.switchTab, whose first argument is the ViewIntents receiver.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

internal val switchTabIntent = ViewIntents::switchTab
