/*
 * Keeps an unbound member reference to ViewIntents::refresh in a private file-level value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

private val configureUserDataRefresh = ViewIntents::refresh
