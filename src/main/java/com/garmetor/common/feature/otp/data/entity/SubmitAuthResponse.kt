/*
 * Module-internal nullable alias of AuthResponse, so code that uses it must handle a null result.
 */
package com.garmetor.common.feature.otp.data.entity

import com.garmetor.common.feature.auth.data.entity.AuthResponse

internal typealias SubmitAuthResponse = AuthResponse?
