/*
 * Recognises the API error code for EU countries being unavailable and turns it into a domain
 * error; any other code maps to null.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.core.domain.entity.ApiError

private const val EU_COUNTRIES_NOT_AVAILABLE = "EU_COUNTRIES_NOT_AVAILABLE"

fun ApiError.mapEuCountriesNotAvailableError(): EuCountriesNotAvailableError? {
    return if (this.code == EU_COUNTRIES_NOT_AVAILABLE) EuCountriesNotAvailableError() else null
}
