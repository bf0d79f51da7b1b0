/*
 * Holds a function reference to ViewIntents' openReferralDetails, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openReferralDetailsRef = ViewIntents::openReferralDetails
