/*
 * Records one YearMonth's Float profit with nullable investor and risk values.
 */
package app.ralvovo.model

import java.time.YearMonth

/**
 * equals and hashCode still come from all four fields.
 */
data class Statistics2(
    val month: YearMonth,
    val profit: Float,
    val investors: Int?,
    val risk: Int?
) {
    // Printed under the name "Statistics"
    override fun toString(): String =
        "Statistics(month=$month, profit=$profit, investors=$investors, risk=$risk)"
}
