/*
 * Maps the about-app URL response to its domain model by wrapping each of the five URLs under its
 * user field in UrlPath, with no validation.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.data.entity.AboutAppUrlsResponse
import com.garmetor.common.domain.entity.AboutAppUrls
import com.garmetor.core.domain.entity.UrlPath

fun AboutAppUrlsResponse.toDomainModel(): AboutAppUrls {
    return AboutAppUrls(
        amlPolicy = UrlPath(user.amlPolicyUrl),
        riskDisclosure = UrlPath(user.riskDisclosureUrl),
        privacyPolicy = UrlPath(user.privacyPolicyUrl),
        termsOfUse = UrlPath(user.termsOfUseUrl),
        feedback = UrlPath(user.feedbackUrl),
    )
}
