/*
 * Same unbound ViewIntents.copyTrader reference as BuildMachineLambda19, under another name.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal val BuildMachineLambda23 = ViewIntents::copyTrader
