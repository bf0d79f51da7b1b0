/*
 * Keeps an unbound member reference to ViewIntents::openUserSessions in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureSecurityOpenUserSessions = ViewIntents::openUserSessions
