/*
 * Pairs an option Id with its description text.
 */
package app.form3

data class Option(val id: Id, val description: String)
