/*
 * Holds the title, hint, button text and URL for downloading a risk acceptance form.
 */
package account

import cache.model.UrlPath

internal data class RiskAcceptance(
    val title: String,
    val downloadFormHint: String,
    val downloadFormButtonText: String,
    val downloadFormUrl: UrlPath
)
