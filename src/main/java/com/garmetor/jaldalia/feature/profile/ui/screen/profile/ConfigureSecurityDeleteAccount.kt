/*
 * Keeps an unbound member reference to ViewIntents::deleteAccount in a private file-level value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureSecurityDeleteAccount = ViewIntents::deleteAccount
