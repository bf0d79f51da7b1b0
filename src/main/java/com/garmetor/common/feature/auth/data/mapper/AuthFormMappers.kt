/*
 * Converts auth responses and target apps into domain results and request values.
 */
package com.garmetor.common.feature.auth.data.mapper

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.auth.data.entity.AuthResponse
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId

internal fun AuthResponse.toDomainModel(): AuthResult {
    return when (auth.token != null) {
        true -> AuthResult.Authorized(
            AuthSessionId(auth.id),
            auth.toDomainModel(),
            openGoogle2f == true,
        )

        else -> AuthResult.OtpRequired(AuthSessionId(auth.id))
    }
}

internal fun TargetApp.toSourceRequestNetworkModel(): String? {
    return when (this) {
        // Cabinet sends no source value.
        TargetApp.Cabinet -> null
        TargetApp.Affiliate -> "partner"
    }
}
