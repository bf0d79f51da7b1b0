/*
 * Sets up the AppsFlyer SDK in a coroutine on the given scope and copies attribution and deep-link
 * data into AppPreferences. initializeAppsflyer stores the device UID, subscribes to deep links,
 * builds a conversion listener, then calls init, setCustomerUserId and start in that order before
 * starting the analytics engine. Deep links go both to handleRegistrationPromoCodes, which writes
 * promo, action and inviter keys, and to the deep-link model. Conversion data reaches storage only
 * through the two callbacks given to conversionListener, which launch their writes on the same
 * scope.
 */
package com.garmetor.common.app.component.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import com.garmetor.common.app.component.AppComponent
import com.garmetor.common.app.domain.deeplink.mapDeepLink
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.appsflyerActionKey
import com.garmetor.core.data.storage.appsflyerCidKey
import com.garmetor.core.data.storage.appsflyerIdKey
import com.garmetor.core.data.storage.appsflyerOrganicKey
import com.garmetor.core.data.storage.appsflyerPromoCodeKey
import com.garmetor.core.data.storage.appsflyerUidKey
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

private const val APPSFLYER_API_KEY = "YOUR_APPSFLYER_DEV_KEY"

/**
 * Initialize AppsFlyer
 */
fun initializeAppsflyer(
    scope: CoroutineScope,
    app: Application,
    appComponent: AppComponent,
): Job = scope.launch {
    // Any failure in this setup is caught here, so a failing SDK call stops the remaining steps
    // instead of crashing the launching scope.
    runCatching {
        val mainComponent = appComponent
        val appsflyer = AppsFlyerLib.getInstance()
        val appPreferences = mainComponent.appPreferences()

        appPreferences.edit {
            // orEmpty stores an empty string when the SDK returns no UID.
            this[appsflyerIdKey] = appsflyer.getAppsFlyerUID(app).orEmpty()
        }

        // Each resolved deep link is handled twice: its promo data is written in a separate
        // coroutine, and its value is mapped for the deep-link model; a null deepLinkValue, or one
        // mapDeepLink rejects, skips the model update.
        appsflyer.subscribeForDeepLink { deepLinkResult ->
            deepLinkResult.deepLink?.let { deepLink ->
                scope.launch {
                    handleRegistrationPromoCodes(deepLink, appPreferences)
                }
            }
            deepLinkResult.deepLink?.let { deepLink ->
                val deeplinkModel = mainComponent.deepLinkModel()
                (deepLink.deepLinkValue ?: return@let).mapDeepLink()?.let { deepLink ->
                    deeplinkModel.setDeeplink(deepLink)
                }
            }
        }

        // Listener callbacks are plain functions, so each preference write is launched on scope
        // rather than run inside the callback.
        val conversionListener =
            conversionListener(
                onSavePromoCode = { promoCode ->
                    scope.launch {
                        appPreferences.edit {
                            this[appsflyerPromoCodeKey] = promoCode
                        }
                    }
                },
                onSaveOrganicInstall = { isOrganic ->
                    scope.launch {
                        appPreferences.edit {
                            this[appsflyerOrganicKey] = isOrganic
                        }
                    }
                },
            )

        // Initialize AppsFlyer
        appsflyer.init(
            /* key = */ APPSFLYER_API_KEY,
            /* conversionDataListener = */ conversionListener,
            /* context = */ app,
        )
        // Runs after init and before start(app), so a stored session uid is already set as the
        // customer id when the SDK starts.
        mainComponent.sessionStore().read("uid")?.let { appsflyer.setCustomerUserId(it) }

        appsflyer.start(app)

        mainComponent.appsFlyerAnalyticsEngine().initialize()

    }.onFailure {
        // Cancellation is rethrown so the coroutine stops normally instead of being logged as an
        // error.
        if (it is CancellationException) throw it
        Timber.e(it)
    }
}

/**
 * Handles promo codes during registration flow.
 */
suspend fun handleRegistrationPromoCodes(
    deepLink: DeepLink,
    preferences: AppPreferences,
): Result<Unit, Throwable> = runCatching<Unit> {
    // A null deepLinkValue writes nothing and still yields a successful result.
    deepLink.deepLinkValue?.let { deepLinkValue ->
        when (deepLinkValue) {
            "banner_10" -> {
                preferences.edit {
                    this[appsflyerActionKey] = "registration_bonus"
                }
            }

            "code", "promo_code" -> {
                // Empty or missing sub-parameters are skipped, so an earlier stored value is never
                // replaced with an empty string.
                deepLink.getStringValue("deep_link_sub1")?.let { promoCode ->
                    if (promoCode.isNotEmpty()) {
                        preferences.edit {
                            this[appsflyerPromoCodeKey] = promoCode
                        }
                    }
                }
            }

            "invite" -> {
                deepLink.getStringValue("deep_link_sub1")?.let { inviterUid ->
                    if (inviterUid.isNotEmpty()) {
                        preferences.edit {
                            this[appsflyerUidKey] = inviterUid
                        }
                    }
                }
                // sub1 and sub2 are stored independently; an invite link with only sub2 still
                // stores the inviter cid.
                deepLink.getStringValue("deep_link_sub2")?.let { inviterCid ->
                    if (inviterCid.isNotEmpty()) {
                        preferences.edit {
                            this[appsflyerCidKey] = inviterCid
                        }
                    }
                }
            }

            else -> {
                // Unknown deep link type
            }
        }
    }
}.onFailure {
    // Other failures come back as the Err result, which the caller in initializeAppsflyer does not
    // inspect.
    if (it is CancellationException) throw it
}

/**
 * Turns conversion data into a promo code and an organic flag and passes them to the callbacks;
 * the listener does no storage itself.
 */
fun conversionListener(
    onSavePromoCode: (String) -> Unit,
    onSaveOrganicInstall: (Boolean) -> Unit,
): AppsFlyerConversionListener = object : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        // A null or empty map passes nothing to either callback.
        if (conversionData.isNullOrEmpty()) return

        // 260250519 - APPUP
        (conversionData["campaign"] as? String)
            ?.trim { it <= ' ' }
            ?.equals("260250519", ignoreCase = false)
            .let { if (it == true) "APPUP" else null }
            .let { conversionData["code"] as? String ?: it }
            ?.let { promoCode ->
                if (promoCode.isNotEmpty()) {
                    onSavePromoCode(promoCode)
                }
            }

        // Only a first launch whose af_status is present reports the install type; "Organic" gives
        // true, while "Non-organic" or a non-string value gives false.
        if ((conversionData["is_first_launch"] as? String).equals("true", ignoreCase = false) &&
            conversionData["af_status"] != null
        ) {
            val isOrganic = (conversionData["af_status"] as? String).equals(
                "Organic",
                ignoreCase = false,
            )
            onSaveOrganicInstall(isOrganic)
        }
    }

    // Failures and app-open attribution are ignored and trigger no callback.
    override fun onConversionDataFail(error: String?) {
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(error: String?) {
    }
}
