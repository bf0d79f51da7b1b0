/*
 * Result type the Google Authenticator flow hands back, with Continue as a case.
 */
package com.garmetor.jaldalia.feature.googleauthenticator.routing

import androidx.compose.runtime.Immutable

@Immutable
sealed interface GoogleAuthenticatorFlowResult {

    data object Continue : GoogleAuthenticatorFlowResult
}
