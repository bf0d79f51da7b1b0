/*
 * Describes the current session state: guest and active sessions each hold an access token, while
 * an inactive session holds none.
 */
package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.core.domain.entity.AccessToken

sealed interface AuthSession {

    data class Guest(val token: AccessToken): AuthSession

    data class Active(val token: AccessToken): AuthSession

    data object Inactive: AuthSession
}
