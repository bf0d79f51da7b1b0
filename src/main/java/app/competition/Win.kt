/*
 * Records one won ticket by id and value, with the prize title it earned.
 */
package app.competition

data class Win(
    val ticketId: EntityId,
    val ticketValue: String,
    val prizeTitle: String
) {

    override fun toString() = "Win(" +
        "ticketId=$ticketId, " +
        "ticketValue=$ticketValue, " +
        "prizeTitle=$prizeTitle" +
        ")"
}
