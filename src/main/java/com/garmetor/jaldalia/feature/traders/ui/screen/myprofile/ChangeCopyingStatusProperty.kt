/*
 * Stores a callable reference to ViewIntents' changeCopyingStatus member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val changeCopyingStatusProperty = ViewIntents::changeCopyingStatus
