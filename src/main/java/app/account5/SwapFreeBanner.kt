/*
 * Banner data with an optional end date and a required about-link path.
 */
package app.account5

import cache.model.UrlPath
import java.time.LocalDate

data class SwapFreeBanner(
    val endDate: LocalDate?,
    val aboutLink: UrlPath,
)
