/*
 * Prizes for places one to three, with places four to ten optional.
 */
package app.competition

data class PrizePlaces(
    val first: PrizePlace,
    val second: PrizePlace,
    val third: PrizePlace,
    val fourthToTenth: PrizePlace?
)
