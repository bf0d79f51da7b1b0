/*
 * Keeps a file-private reference to the bannerAction function of ViewIntents.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

private val bannerActionReference = ViewIntents::bannerAction
