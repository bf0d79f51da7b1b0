// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, an AAR that no registry here serves):
// keeps its key, customer id and the conversion and deep-link listeners, gives the install a stable
// id, records in-app events; with no attribution server there is no conversion data or deep link
// until deliverDeepLink / deliverConversionData hand one in.
package com.appsflyer

import android.content.Context
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import java.util.UUID

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?)
    fun onConversionDataFail(error: String?)
    fun onAppOpenAttribution(attributionData: MutableMap<String, String>?)
    fun onAttributionFailure(error: String?)
}

class AppsFlyerLib private constructor() {
    data class Event(val name: String, val values: Map<String, Any?>?)

    private var devKey: String? = null
    private var conversionListener: AppsFlyerConversionListener? = null
    private var deepLinkListener: DeepLinkListener? = null
    private val recorded = ArrayList<Event>()

    var customerUserId: String? = null
        private set

    var isStarted: Boolean = false
        private set

    val events: List<Event>
        get() = synchronized(recorded) { recorded.toList() }

    fun init(key: String, conversionDataListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib = apply {
        devKey = key
        conversionListener = conversionDataListener
    }

    fun start(context: Context) {
        check(devKey != null) { "AppsFlyer is not initialized" }
        isStarted = true
    }

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    /** The install's id, made once and kept in the app's preferences. */
    fun getAppsFlyerUID(context: Context): String? {
        val prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        return prefs.getString("uid", null) ?: (System.currentTimeMillis().toString() + "-" + UUID.randomUUID().mostSignificantBits.toULong())
            .also { prefs.edit().putString("uid", it).apply() }
    }

    fun subscribeForDeepLink(deepLinkListener: DeepLinkListener) {
        this.deepLinkListener = deepLinkListener
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        synchronized(recorded) { recorded += Event(eventName, eventValues) }
    }

    /** Hands a deep link to the subscribed listener, as the attribution service would. */
    fun deliverDeepLink(deepLink: DeepLink) {
        deepLinkListener?.onDeepLinking(DeepLinkResult(deepLink, null, DeepLinkResult.Status.FOUND))
    }

    /** Hands conversion data to the conversion listener, as the attribution service would. */
    fun deliverConversionData(conversionData: MutableMap<String, Any>) {
        conversionListener?.onConversionDataSuccess(conversionData)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
