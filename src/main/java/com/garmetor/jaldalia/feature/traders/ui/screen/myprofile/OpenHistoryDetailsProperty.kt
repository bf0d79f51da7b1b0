/*
 * Stores a callable reference to ViewIntents' openHistoryDetails member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val openHistoryDetailsProperty = ViewIntents::openHistoryDetails
