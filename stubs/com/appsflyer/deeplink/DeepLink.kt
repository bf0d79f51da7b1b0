// Stand-in for com.appsflyer.deeplink of the AppsFlyer SDK (an AAR that no registry here serves): a
// deep link's values by key, and the result handed to a deep-link listener.
package com.appsflyer.deeplink

import org.json.JSONObject

class DeepLink(private val values: JSONObject) {
    val deepLinkValue: String?
        get() = getStringValue("deep_link_value")

    val clickEvent: JSONObject
        get() = values

    fun getStringValue(key: String): String? = if (values.has(key) && !values.isNull(key)) values.optString(key) else null

    override fun toString(): String = values.toString()

    companion object {
        @JvmStatic
        fun values(values: Map<String, String>) = DeepLink(JSONObject(values))
    }
}

class DeepLinkResult(val deepLink: DeepLink?, val error: Error?, val status: Status) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
    enum class Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }
}

fun interface DeepLinkListener {
    fun onDeepLinking(deepLinkResult: DeepLinkResult)
}
