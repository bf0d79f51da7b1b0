package com.garmetor.common.feature.profile.ui.screen.islamicaccount

import com.garmetor.core.domain.entity.UrlPath

const val BASE_URL_ISLAMIC_CONDITIONS = "https://www.broker.example/uploads/documents/pdf-broker/broker-swap-free-accounts-terms-of-use-"

// Builds the conditions document URL from the language part of the locale (e.g. "en" from "en_US")
internal fun generateUrl(locale: String): UrlPath {
    val languageCode = locale.split("_").first()
    // For "en_US" this gives the base URL followed by "en.pdf".
    val url = "$BASE_URL_ISLAMIC_CONDITIONS$languageCode.pdf"
    return UrlPath(url)
}
