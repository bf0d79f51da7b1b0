/*
 * Unbound reference to ViewIntents.configureCopying; callers pass the ViewIntents receiver first.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal val BuildMachineLambda21 = ViewIntents::configureCopying
