/*
 * Keeps an unbound member reference to ViewIntents::openPoliticallySignificantPerson in a private
 * file-level value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureVerificationOpenPoliticallySignificantPerson = ViewIntents::openPoliticallySignificantPerson
