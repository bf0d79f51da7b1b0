/*
 * Keeps a private callable reference to the openTraders intent of ViewIntents.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

private val OpenTradersIntentReference = ViewIntents::openTraders
