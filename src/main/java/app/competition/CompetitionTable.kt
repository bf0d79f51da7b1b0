/*
 * Pairs a competition table's head item list with its body list.
 */
package app.competition

data class CompetitionTable(
    val head: CompetitionTableHeadItemList,
    val body: CompetitionTableBodyItemList
)
