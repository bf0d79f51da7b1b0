/*
 * Keeps a private callable reference to the openMarket intent of ViewIntents.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

private val OpenMarketIntentReference = ViewIntents::openMarket
