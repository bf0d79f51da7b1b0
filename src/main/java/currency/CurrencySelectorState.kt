/*
 * Holds the chosen currency string, null when none is selected, alongside the list of options.
 */
package currency

data class CurrencySelectorState(
    val selectedCurrency: String?,
    val currencies: List<String>,
)
