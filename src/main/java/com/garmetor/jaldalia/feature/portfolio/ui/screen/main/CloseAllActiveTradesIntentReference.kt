/*
 * Keeps a private callable reference to the closeAllActiveTrades intent of ViewIntents.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

private val CloseAllActiveTradesIntentReference = ViewIntents::closeAllActiveTrades
