/*
 * Wraps a list of strings as a subclass of AffKindaEmpireDatum.
 */
package app.competition

data class ListContent(
    val content: List<String>
) : AffKindaEmpireDatum()
