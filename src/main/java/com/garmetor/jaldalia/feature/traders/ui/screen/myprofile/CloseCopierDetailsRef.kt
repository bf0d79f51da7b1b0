/*
 * Holds a function reference to ViewIntents' closeCopierDetails, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val closeCopierDetailsRef = ViewIntents::closeCopierDetails
