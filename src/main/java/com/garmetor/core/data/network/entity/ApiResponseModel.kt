package com.garmetor.core.data.network.entity

import app.values.Outcome
import kotlinx.serialization.Serializable

/**
 * Server response that carries only a required status.
 */
@Serializable
data class ApiResponseModel(
    val status: Outcome
)
