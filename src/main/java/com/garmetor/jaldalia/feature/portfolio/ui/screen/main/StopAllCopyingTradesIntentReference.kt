/*
 * Keeps a private callable reference to the stopAllCopyingTrades intent of ViewIntents.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

private val StopAllCopyingTradesIntentReference = ViewIntents::stopAllCopyingTrades
