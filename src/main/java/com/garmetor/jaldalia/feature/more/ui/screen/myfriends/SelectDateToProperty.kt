/*
 * Exposes ViewIntents.selectDateTo as a callable reference value without invoking it.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

internal val selectDateToProperty = ViewIntents::selectDateTo
