/*
 * Keeps an unbound member reference to ViewIntents::openNicknameSettings in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureUserDataOpenNicknameSettings = ViewIntents::openNicknameSettings
