/*
 * Declares a single suspending logout operation for implementations.
 */
package com.garmetor.common.feature.auth.domain

interface LogoutRepository {

    suspend fun logout()
}
