/*
 * Immutable bundle of the app's five policy, terms and feedback UrlPath values.
 */
package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class AboutAppUrls(
    val amlPolicy: UrlPath,
    val riskDisclosure: UrlPath,
    val privacyPolicy: UrlPath,
    val termsOfUse: UrlPath,
    val feedback: UrlPath
)
