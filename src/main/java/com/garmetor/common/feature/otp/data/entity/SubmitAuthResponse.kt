package com.garmetor.common.feature.otp.data.entity

/**
 * This alias is nullable, so every use must handle a null response.
 */
internal typealias SubmitAuthResponse = AuthServerResponse?
