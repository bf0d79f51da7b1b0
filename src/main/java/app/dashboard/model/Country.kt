/*
 * Pairs a country code with its name as plain strings.
 */
package app.dashboard.model

data class Country(
    val code: String,
    val name: String
)
