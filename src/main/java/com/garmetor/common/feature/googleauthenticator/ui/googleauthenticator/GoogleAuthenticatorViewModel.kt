package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator

/**
 * Android application ID of the Google Authenticator app.
 */
private const val GOOGLE_AUTHENTICATOR_APP_PACKAGE_NAME = "com.google.android.apps.authenticator2"
