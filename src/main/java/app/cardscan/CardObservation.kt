/*
 * Bundles number candidates with raw dates; EMPTY holds two empty lists.
 */
package app.cardscan

data class CardObservation(
    val numbers: List<CardNumberCandidate>,
    val expiries: List<RawDate>,
) {
    companion object {
        val EMPTY = CardObservation(emptyList(), emptyList())
    }
}
