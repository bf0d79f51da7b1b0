/*
 * Holds the ViewIntents::configureCopying function reference as a plain field, not a getter.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

@JvmField
val QuateVelViewModelConfigureCopyingTransitions3 = ViewIntents::configureCopying
