/*
 * Reads AppsFlyer conversion data and turns it into calls on two callbacks. One call passes a
 * code, taken from the payload or derived from a fixed campaign match. The other, on a first
 * launch that carries a status, passes whether that status is organic. The remaining listener
 * events are ignored.
 */
package app.attribution

import com.appsflyer.AppsFlyerConversionListener

class AttributionListener(
    private val codeCallback: DispatchLambda,
    private val firstLaunchCallback: DispatchLambda
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(attribution: MutableMap<String, Any>?) {
        if (attribution.isNullOrEmpty()) {
            return
        }

        val campaign = attribution["campaign"] as? String

        // Characters up to space are trimmed before a case-insensitive compare; a missing campaign
        // yields null, which counts as no match below.
        val isKnownAd = campaign?.trim { it <= ' ' }?.equals(other = "260250519", ignoreCase = true)

        var code = attribution["code"] as? String

        // Without an explicit code, the known campaign falls back to a fixed one
        if (code == null && isKnownAd == true) {
            code = "APPUP"
        }

        if (!code.isNullOrEmpty()) {
            codeCallback(code)
        }

        val launch = attribution["is_first_launch"] as? String

        // An af_status that is present but not a string becomes null and reports false.
        if (launch == "true" && attribution["af_status"] != null) {
            val af_status = attribution["af_status"] as? String

            firstLaunchCallback(af_status == "Organic")
        }
    }

    override fun onConversionDataFail(error: String?) {
        return
    }

    override fun onAppOpenAttribution(attribution: MutableMap<String, String>?) {
        return
    }

    override fun onAttributionFailure(error: String?) {
        return
    }
}
