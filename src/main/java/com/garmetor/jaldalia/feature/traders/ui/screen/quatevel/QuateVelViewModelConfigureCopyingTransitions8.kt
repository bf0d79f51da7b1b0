/*
 * Holds the ViewIntents::setCopyingTakeProfit function reference as a plain field, not a getter.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

@JvmField
val QuateVelViewModelConfigureCopyingTransitions8 = ViewIntents::setCopyingTakeProfit
