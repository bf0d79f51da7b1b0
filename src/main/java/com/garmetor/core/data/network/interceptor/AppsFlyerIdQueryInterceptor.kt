/*
 * Adds the AppsFlyer ID as an appsflyer_id query parameter to each request when the SDK supplies
 * one. The ID is read again from the SDK on every call.
 */
package com.garmetor.core.data.network.interceptor

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.garmetor.core.domain.scope.ApplicationContext
import me.tatarka.inject.annotations.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val APPS_FLYER_ID_KEY = "appsflyer_id"

class AppsFlyerIdQueryInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

        // When the SDK returns null, the request goes ahead with its URL unchanged, with no empty
        // parameter added.
        val httpUrl = if (appsFlyerId != null) {
            chain.request().url.newBuilder().addQueryParameter(APPS_FLYER_ID_KEY, appsFlyerId).build()
        } else {
            chain.request().url
        }

        return chain.proceed(
            chain.request()
                .newBuilder()
                .url(url = httpUrl)
                .build()
        )
    }
}
