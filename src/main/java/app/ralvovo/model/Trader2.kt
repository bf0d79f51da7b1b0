/*
 * Describes one trader: identity and avatar, BigDecimal profit, risk, three Money equity figures,
 * investor count, profit-sharing percent, favorite and copying flags, a Graph, a currency and
 * detaching state; the custom toString lists every field in declaration order.
 */
package app.ralvovo.model

import app.chart.model.Graph
import cache.model.AvatarUrl
import cache.model.UserId
import currency2.Currency2
import currency2.Money
import java.math.BigDecimal

/**
 * copying is a nullable Boolean, giving three states: true, false and null.
 */
data class Trader2(
    val id: UserId,
    val username: String,
    val fullName: String?,
    val avatarUrl: AvatarUrl?,
    val avatarName: String?,
    val profit: BigDecimal,
    val risk: Int,
    val investorsEquity: Money,
    val traderEquity: Money,
    val managedEquity: Money,
    val investorsCount: Int,
    val profitSharingPercents: Int,
    val isFavorite: Boolean,
    val graph: Graph,
    val copying: Boolean?,
    val currency: Currency2,
    val detaching: Boolean
) {
    // Printed under the name "Trader"
    override fun toString(): String =
        "Trader(id=$id, username=$username, fullName=$fullName, avatarUrl=$avatarUrl, avatarName=$avatarName, " +
            "profit=$profit, risk=$risk, investorsEquity=$investorsEquity, traderEquity=$traderEquity, " +
            "managedEquity=$managedEquity, investorsCount=$investorsCount, " +
            "profitSharingPercents=$profitSharingPercents, isFavorite=$isFavorite, graph=$graph, " +
            "copying=$copying, currency=$currency, detaching=$detaching)"
}
