/*
 * Data holder for one screen state: a current locale that may be absent, full and filtered locale
 * lists, a search query and a search flag.
 */
package app.locale.select

import app.common.model.ChartData
import app.locale2.AppLocaleUM

data class ViewState(
    val currentLocale: AppLocaleUM?,
    val locales: List<AppLocaleUM>,
    val filteredLocales: List<AppLocaleUM>,
    val searchQuery: ChartData,
    val searchActive: Boolean
)
