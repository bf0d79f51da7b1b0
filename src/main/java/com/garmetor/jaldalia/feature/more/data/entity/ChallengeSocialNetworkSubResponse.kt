/*
 * Decodes a serialized response whose nested result object holds one link string.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class ChallengeSocialNetworkSubResponse(
    val result: Result
) {

    /**
     * Link has no default, so decoding fails when it is missing.
     */
    @Serializable
    data class Result(
        val link: String
    )

}
