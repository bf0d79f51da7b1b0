/*
 * Serializable response with a required code string and a nullable step number.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class EuQuestionnaireResponse(
    val code: String,
    val step: Int?
)
