/*
 * Keeps a private callable reference to the cancelAllDeferredTrades intent of ViewIntents.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

private val CancelAllDeferredTradesIntentReference = ViewIntents::cancelAllDeferredTrades
