/*
 * Keeps an unbound member reference to ViewIntents::openEmailVerification in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureVerificationOpenEmailVerification = ViewIntents::openEmailVerification
