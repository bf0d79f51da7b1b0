/*
 * Maps a settings group's current value key to a tab index from 1 to 10, using 0 for any key not
 * listed. It also lists the six trading and copying chart, controls and panel keys.
 */
package app.tabs

import app.accounttypes.BaseOption
import app.accounttypes.CountryCodeFormatter
import app.accounttypes.SettingsGroup

object TabIndexMapper {
    /**
     * The first matching branch wins, so if two keys were equal the later index could never be
     * returned.
     */
    fun getTabIndex(mode: SettingsGroup): Int = when (mode.valueSource.value) {
        BaseOption.AppThemeMode.key -> 1
        BaseOption.TradingCardsMode.key -> 2
        BaseOption.CopyingCardsMode.key -> 3
        BaseOption.TimeZoneMode.key -> 4
        CountryCodeFormatter.TradingChart.key -> 5
        CountryCodeFormatter.TradingPanel.key -> 6
        CountryCodeFormatter.TradingControls.key -> 7
        CountryCodeFormatter.CopyingChart.key -> 8
        CountryCodeFormatter.CopyingPanel.key -> 9
        CountryCodeFormatter.CopyingControls.key -> 10
        else -> 0
    }

    /**
     * The order differs from the index mapping. TradingControls sits second here but maps to 7, so
     * a list position cannot stand in for an index.
     */
    val tabNames = listOf(
        CountryCodeFormatter.TradingChart.key, CountryCodeFormatter.TradingControls.key, CountryCodeFormatter.TradingPanel.key,
        CountryCodeFormatter.CopyingChart.key, CountryCodeFormatter.CopyingControls.key, CountryCodeFormatter.CopyingPanel.key,
    )
}
