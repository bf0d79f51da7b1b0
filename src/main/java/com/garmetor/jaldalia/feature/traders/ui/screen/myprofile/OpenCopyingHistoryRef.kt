/*
 * Holds a function reference to ViewIntents' openCopyingHistory, passable as a value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openCopyingHistoryRef = ViewIntents::openCopyingHistory
