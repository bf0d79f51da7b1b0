/*
 * Stores a callable reference to ViewIntents' shareLink member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val shareLinkProperty = ViewIntents::shareLink
