/*
 * Decodes a response that nests its single link string inside a result object.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AnniversarySocialNetworkSubResponse(
    val result: Result
) {
    @Serializable
    data class Result(
        val link: String
    )
}
