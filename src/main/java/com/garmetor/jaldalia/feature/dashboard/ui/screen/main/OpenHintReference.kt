/*
 * Keeps a file-private reference to the openHint function of ViewIntents.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

private val openHintReference = ViewIntents::openHint
