/*
 * Three-way email state; only the not-verified case carries a session id.
 */
package com.garmetor.common.feature.auth.domain.entity

sealed interface EmailStatus {

    data class NotVerified(val sessionId: AuthSessionId): EmailStatus

    data object Missing: EmailStatus

    data object Verified: EmailStatus
}
