/*
 * Keeps an unbound member reference to ViewIntents::openTimeZoneSettings in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureSettingsOpenTimeZoneSettings = ViewIntents::openTimeZoneSettings
