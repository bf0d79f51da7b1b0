/*
 * Holds the ViewIntents::confirmQuickLimitSet function reference as a plain field, not a getter.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

@JvmField
val QuateVelViewModelConfigureMyPortfolioTransitions14 = ViewIntents::confirmQuickLimitSet
