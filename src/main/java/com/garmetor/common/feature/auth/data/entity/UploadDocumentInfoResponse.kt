/*
 * Decodes a list of hints, each with a type, content and optional link.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UploadDocumentInfoResponse(
    val hint: List<Hint>
) {
    @Serializable
    data class Hint(val type: String, val content: String, val link: String?)
}
