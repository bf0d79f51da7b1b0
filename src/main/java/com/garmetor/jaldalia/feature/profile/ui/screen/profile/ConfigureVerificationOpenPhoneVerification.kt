/*
 * Keeps an unbound member reference to ViewIntents::openPhoneVerification in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureVerificationOpenPhoneVerification = ViewIntents::openPhoneVerification
