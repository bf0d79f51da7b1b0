/*
 * Holds an unbound reference to ViewIntents.hideDatePicker; callers pass the ViewIntents receiver
 * as the first argument.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

internal val hideDatePickerRef = ViewIntents::hideDatePicker
