/*
 * Records one month's profit percent; investor count and risk level may be null.
 */
package account.model

import java.math.BigDecimal
import java.time.YearMonth

public data class MonthlyStatistics(
    public val month: YearMonth,
    public val profitPercent: BigDecimal,
    public val investorsCount: Int?,
    public val riskLevel: Int?,
)
