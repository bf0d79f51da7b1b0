/*
 * Keeps an unbound member reference to ViewIntents::openQuestionnaire in a private file-level
 * value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureVerificationOpenQuestionnaire = ViewIntents::openQuestionnaire
