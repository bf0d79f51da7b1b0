/*
 * Wraps a single string as a subclass of AffKindaEmpireDatum.
 */
package app.competition

data class Title(
    val content: String
) : AffKindaEmpireDatum()
