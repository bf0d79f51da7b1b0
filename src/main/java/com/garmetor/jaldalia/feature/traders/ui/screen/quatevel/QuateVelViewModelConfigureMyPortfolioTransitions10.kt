/*
 * Holds the ViewIntents::configureTradeStopLoss function reference as a plain field, not a getter.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

@JvmField
val QuateVelViewModelConfigureMyPortfolioTransitions10 = ViewIntents::configureTradeStopLoss
