/*
 * Holds a competition table as untyped header and body row lists.
 */
package app.referral

data class CompetitionTable(
    val head: List<Any?>,
    val body: List<Any?>
)
