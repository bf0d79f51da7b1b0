/*
 * Response holding a code string and a step that may be null.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TraderQuestionnaireResponse(
    val code: String,
    val step: Int?

)
