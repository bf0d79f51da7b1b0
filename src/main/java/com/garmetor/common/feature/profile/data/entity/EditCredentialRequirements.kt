/*
 * Serializable edit requirements with two nullable fields; need_docs elements are Contextual, so
 * decoding them needs a serializer registered for Any.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditCredentialRequirements(
	@SerialName("need_docs") val needDocs: List<@Contextual Any>?,
	@SerialName("need_verification") val needVerification: Boolean?
)
