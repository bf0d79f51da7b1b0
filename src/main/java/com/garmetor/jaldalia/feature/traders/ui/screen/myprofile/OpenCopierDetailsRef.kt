/*
 * Holds a function reference to ViewIntents' openCopierDetails, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openCopierDetailsRef = ViewIntents::openCopierDetails
