/*
 * Decodes the account list; a missing accounts key yields an empty list instead of a decoding
 * failure.
 */
package com.garmetor.jaldalia.feature.widget.data.selrelin.entity

import kotlinx.serialization.Serializable

@Serializable
data class SelreLinAccountsResponse(
	val accounts: List<SelreLinAccountModel> = emptyList()
)
