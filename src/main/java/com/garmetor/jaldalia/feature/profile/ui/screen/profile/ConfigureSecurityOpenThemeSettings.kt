/*
 * Keeps an unbound member reference to ViewIntents::openThemeSettings in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureSecurityOpenThemeSettings = ViewIntents::openThemeSettings
