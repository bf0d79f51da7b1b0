/*
 * Unbound reference to ViewIntents.changeVolume, taking the receiver as first argument.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

internal val changeVolumeReference = ViewIntents::changeVolume
