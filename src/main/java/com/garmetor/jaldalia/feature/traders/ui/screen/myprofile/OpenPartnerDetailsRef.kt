/*
 * Holds a function reference to ViewIntents' openPartnerDetails, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openPartnerDetailsRef = ViewIntents::openPartnerDetails
