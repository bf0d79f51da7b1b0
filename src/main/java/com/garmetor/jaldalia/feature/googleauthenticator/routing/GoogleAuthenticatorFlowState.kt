/*
 * Singleton flow state for Google Authenticator; it holds no data, so every instance is equal.
 */
package com.garmetor.jaldalia.feature.googleauthenticator.routing

import androidx.compose.runtime.Immutable

@Immutable
data object GoogleAuthenticatorFlowState
