/*
 * Describes one lot number with its account, date, closed and required lot amounts and activation
 * flags, printed for logs by a hand-written toString.
 */
package app.competition

import java.math.BigDecimal
import java.time.LocalDateTime

data class LotNumber(
    val numberId: EntityId,
    val value: String,
    val account: String,
    val date: LocalDateTime,
    val closedLots: BigDecimal,
    val requiredLots: BigDecimal,
    val activated: Boolean,
    val deactivated: Boolean
) {

    /**
     * Prints numberId under the key id and uses the prefix Number.
     */
    override fun toString() = "Number(" +
        "id=$numberId, " +
        "value=$value, " +
        "account=$account, " +
        "date=$date, " +
        "closedLots=$closedLots, " +
        "requiredLots=$requiredLots, " +
        "activated=$activated, " +
        "deactivated=$deactivated" +
        ")"
}
