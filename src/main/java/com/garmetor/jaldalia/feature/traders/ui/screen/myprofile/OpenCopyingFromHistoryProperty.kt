/*
 * Stores a callable reference to ViewIntents' openCopyingFromHistory member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openCopyingFromHistoryProperty = ViewIntents::openCopyingFromHistory
