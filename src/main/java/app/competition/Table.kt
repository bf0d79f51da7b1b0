/*
 * Wraps a CompetitionTable as a subclass of AffKindaEmpireDatum.
 */
package app.competition

data class Table(
    val content: CompetitionTable
) : AffKindaEmpireDatum()
