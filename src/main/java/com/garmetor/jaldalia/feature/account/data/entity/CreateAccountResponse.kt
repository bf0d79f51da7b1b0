/*
 * Serializable result of account creation with a login, server and label, each possibly null.
 */
package com.garmetor.jaldalia.feature.account.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CreateAccountResponse(
    val login: Long?,
    val server: Long?,
    val label: String?,
) {

    companion object
}
