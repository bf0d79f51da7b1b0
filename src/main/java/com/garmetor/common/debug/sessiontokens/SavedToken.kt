/*
 * A serializable record of one saved session token. secret and expiresAt default to empty, so data
 * without those keys still decodes.
 */
package com.garmetor.common.debug.sessiontokens

import kotlinx.serialization.Serializable

@Serializable
internal data class SavedToken(
    val label: String,
    val token: String,
    val savedAt: Long,
    val accountId: Long,
    val secret: String = "",
    val expiresAt: String = ""
)
