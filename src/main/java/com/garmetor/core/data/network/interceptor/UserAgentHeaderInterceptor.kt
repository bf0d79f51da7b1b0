/*
 * Adds a User-Agent header describing the device, app version and Android ID to each outgoing
 * OkHttp request, and rebuilds it for every call through buildUserAgentHeader. When the injected
 * application context does not implement BuildConfigurationProvider, no header can be built and
 * the request goes out unchanged.
 */
package com.garmetor.core.data.network.interceptor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.garmetor.core.domain.configuration.BuildConfigurationProvider
import com.garmetor.core.domain.scope.ApplicationContext
import me.tatarka.inject.annotations.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val USER_AGENT_HEADER: String = "User-Agent"

class UserAgentHeaderInterceptor @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : Interceptor {

    @SuppressLint("HardwareIds")
    private fun buildUserAgentHeader(): String? {
        val androidId: String? = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Returning null here makes intercept skip the header entirely.
        val configurationProvider = context as? BuildConfigurationProvider ?: return null
        val versionName = configurationProvider.getConfiguration().version.removePrefix("v")
        // For version "v1.2.3-beta", dropping the prefix and splitting gives "1.2.3". appVersion
        // is then "1.2.3", and appVersionCode, the part after the last dot, is "3".
        val appVersion: String = versionName.split("-").firstOrNull().orEmpty().trim()
        val appVersionCode: String = versionName.split("-").firstOrNull().orEmpty().substringAfterLast(".")
        val osVersion: String = Build.MANUFACTURER.orEmpty() +
                " " + Build.BRAND.orEmpty() +
                " " + Build.MODEL.orEmpty()

        return "okhttp/4.12.0, " +
                "Device: $osVersion, " +
                "App_Version: $appVersion($appVersionCode), " +
                "App_Android, " +
                androidId
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgentHeader = buildUserAgentHeader()
                ?: return chain.proceed(chain.request())
        val userAgentRequest = chain.request()
            .newBuilder()
            .header(USER_AGENT_HEADER, userAgentHeader)
            .build()

        return chain.proceed(userAgentRequest)
    }
}
