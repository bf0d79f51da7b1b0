/*
 * Keeps a file-private reference to the navigateBack function of ViewIntents.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

private val navigateBackReference = ViewIntents::navigateBack
