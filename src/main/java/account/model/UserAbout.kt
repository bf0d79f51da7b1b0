/*
 * Groups overall and daily profit percentages with a list of profit statistics.
 */
package account.model

import java.math.BigDecimal

data class UserAbout(
    val profitPercent: BigDecimal,
    val dayProfitPercent: BigDecimal,
    val statistics: List<AccountProfitStatisticsData>
)
