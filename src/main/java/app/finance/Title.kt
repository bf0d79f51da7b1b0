/*
 * Wraps a single content string as a value type implementing CountryCodeFormatter.
 */
package app.finance

data class Title(val content: String) : CountryCodeFormatter
