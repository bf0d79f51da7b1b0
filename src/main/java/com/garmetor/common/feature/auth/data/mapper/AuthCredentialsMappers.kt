package com.garmetor.common.feature.auth.data.mapper

import com.garmetor.common.feature.auth.data.entity.AuthModel
import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.core.domain.entity.AccessToken

/**
 * Map [AuthModel] to [AuthCredentials].
 *
 * Throws an exception if required fields are missing.
 *
 * @return Auth credentials.
 */
internal fun AuthModel.toDomainModel(): AuthCredentials {
    return AuthCredentials(
        id = id,
        token = AccessToken(token ?: error("missing access token in auth")),
        expiresAt = expires ?: "",
        secret = secret ?: error("missing secret in auth"),
    )
}
