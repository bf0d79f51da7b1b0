/*
 * Holds the ViewIntents::dismissQuickLimitSet function reference as a plain field, not a getter.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

@JvmField
val QuateVelViewModelConfigureMyPortfolioTransitions12 = ViewIntents::dismissQuickLimitSet
