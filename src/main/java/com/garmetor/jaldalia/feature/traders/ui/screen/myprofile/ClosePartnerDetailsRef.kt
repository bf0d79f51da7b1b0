/*
 * Holds a function reference to ViewIntents' closePartnerDetails, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val closePartnerDetailsRef = ViewIntents::closePartnerDetails
