/*
 * Closed set of four singleton outcomes that an auth flow can report.
 */
package com.garmetor.common.feature.auth.routing

sealed class AuthFlowResult {

    data object Success : AuthFlowResult()

    data object Reset : AuthFlowResult()

    data object Dismissed : AuthFlowResult()

    data object RegistrationRequested : AuthFlowResult()

}
