/*
 * Holds a function reference to ViewIntents' openNowCopying, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openNowCopyingRef = ViewIntents::openNowCopying
