/*
 * Serializable pair of a string code and a nullable step number.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class EuQuestionnaireResponse(
    val code: String,
    val step: Int?
)
