/*
 * Keeps a private callable reference to the navigateBack intent of ViewIntents.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

private val NavigateBackIntentReference = ViewIntents::navigateBack
