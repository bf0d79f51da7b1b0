/*
 * Holds a file-private, unbound member reference to ViewIntents' closeAllActiveTrades.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

private val closeAllActiveTradesReference = ViewIntents::closeAllActiveTrades
