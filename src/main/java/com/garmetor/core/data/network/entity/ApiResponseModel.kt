package com.garmetor.core.data.network.entity

import kotlinx.serialization.Serializable

/**
 * Server response that carries only a required status.
 */
@Serializable
data class ApiResponseModel(
    val status: ResponseStatusModel
)
