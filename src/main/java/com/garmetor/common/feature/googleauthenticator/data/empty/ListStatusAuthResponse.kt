/*
 * Holds one required boolean decoded from the JSON key isAuthGoogle, unrenamed.
 */
package com.garmetor.common.feature.googleauthenticator.data.empty

import kotlinx.serialization.Serializable

@Serializable
data class ListStatusAuthResponse(
    val isAuthGoogle: Boolean,
)
