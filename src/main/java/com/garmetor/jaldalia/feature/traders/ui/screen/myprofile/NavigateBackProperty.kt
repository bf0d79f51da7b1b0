/*
 * Stores a callable reference to ViewIntents' navigateBack member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val navigateBackProperty = ViewIntents::navigateBack
