/*
 * Holds a function reference to ViewIntents' openCopyingPartners, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openCopyingPartnersRef = ViewIntents::openCopyingPartners
