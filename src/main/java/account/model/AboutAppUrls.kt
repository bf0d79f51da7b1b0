/*
 * Groups five UrlPath values, one per policy, terms or feedback link.
 */
package account.model

import cache.model.UrlPath

public data class AboutAppUrls(
    public val amlPolicy: UrlPath,
    public val riskDisclosure: UrlPath,
    public val privacyPolicy: UrlPath,
    public val termsOfUse: UrlPath,
    public val feedback: UrlPath,
)
