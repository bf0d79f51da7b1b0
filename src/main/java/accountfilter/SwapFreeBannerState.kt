/*
 * Banner data holding an optional formatted end date and a UrlPath for the about page.
 */
package accountfilter

import cache.model.UrlPath

internal data class SwapFreeBannerState(
    val endDateFormatted: String?,
    val aboutUrl: UrlPath,
)
