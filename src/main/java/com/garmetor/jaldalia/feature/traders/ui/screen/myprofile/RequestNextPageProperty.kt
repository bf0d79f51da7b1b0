/*
 * Stores a callable reference to ViewIntents' requestNextPage member for internal reuse.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal val requestNextPageProperty = ViewIntents::requestNextPage
