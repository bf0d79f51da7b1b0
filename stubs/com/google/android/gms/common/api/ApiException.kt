// Stand-in for com.google.android.gms.common.api.ApiException and Status (play-services-basement, an
// AAR that no registry here serves): a failed Google API call and the status code it failed with.
package com.google.android.gms.common.api

class Status @JvmOverloads constructor(val statusCode: Int, val statusMessage: String? = null) {
    val isSuccess: Boolean
        get() = statusCode <= 0

    override fun toString(): String = "Status{statusCode=$statusCode, resolution=null, message=$statusMessage}"
}

open class ApiException(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage.orEmpty()}") {
    val statusCode: Int
        get() = status.statusCode
}
