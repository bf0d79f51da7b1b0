/*
 * Converts a parsed error response into an ApiError, or returns null to decline.
 */
package com.garmetor.core.data.network.interceptor

import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.domain.entity.ApiError

interface AccessDeniedErrorHandler {

    fun handle(response: ErrorResponse): ApiError?
}
