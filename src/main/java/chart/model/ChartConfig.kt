/*
 * Describes one chart by id, base URL, target kind, aspect ratio and extra properties, deriving
 * the endpoint URL and the selectable period keys from the target kind.
 */
package chart.model

data class ChartConfig(
    val id: Id,
    val baseUrl: String,
    val type: ChartTarget = ChartTarget.Instrument,
    val aspectRatio: Float = 1f,
    val additionalProperties: Map<String, String> = emptyMap()
) {
    /**
     * Computed at construction, so copy with a new type recomputes it; e.g. baseUrl "base" with
     * TraderPortfolio gives "base/v3/chart/traders-open", the same path UserPortfolioView gets.
     */
    val url = when(type){
        ChartTarget.Instrument -> "$baseUrl/v3/chart/open"
        ChartTarget.TraderPortfolio -> "$baseUrl/v3/chart/traders-open"
        ChartTarget.UserPortfolioView -> "$baseUrl/v3/chart/traders-open"
    }

    /**
     * Instrument lists nine keys; both portfolio targets list only the last four of them, H4
     * through MN.
     */
    val periods: List<ThemeKey> = when(type){
        ChartTarget.Instrument -> listOf(
            ThemeKey.M1, ThemeKey.M5, ThemeKey.M15, ThemeKey.M30, ThemeKey.H1, ThemeKey.H4, ThemeKey.D1, ThemeKey.W1, ThemeKey.MN
        )
        ChartTarget.TraderPortfolio -> listOf(
            ThemeKey.H4, ThemeKey.D1, ThemeKey.W1, ThemeKey.MN
        )
        ChartTarget.UserPortfolioView -> listOf(
            ThemeKey.H4, ThemeKey.D1, ThemeKey.W1, ThemeKey.MN
        )
    }
}
