/*
 * Wraps a SignupFormSubmitResult under a "result" key for kotlinx.serialization decoding.
 */
package com.garmetor.common.feature.registration.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SignupFormSubmitResponse(
    val result: SignupFormSubmitResult,
)
