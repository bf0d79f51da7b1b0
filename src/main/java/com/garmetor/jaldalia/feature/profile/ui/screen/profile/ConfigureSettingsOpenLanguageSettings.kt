/*
 * Keeps an unbound member reference to ViewIntents::openLanguageSettings in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureSettingsOpenLanguageSettings = ViewIntents::openLanguageSettings
