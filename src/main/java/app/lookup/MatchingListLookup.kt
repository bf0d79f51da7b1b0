/*
 * Returns the details of the bank whose id equals the selected option's value; a selection that
 * isn't an option, or no matching bank, yields null.
 */
package app.lookup

import app.finance.Bank
import app.form3.FormValue
import app.form3.OptionId

class MatchingListLookup(
    private val selectedValue: FormValue?,
    private val banks: List<Bank>?
) {
    fun findBankDetails(): List<BankDetail>? {
        val value = selectedValue as? OptionId
            ?: return null

        val bank = banks?.find { bank -> bank.bankId == value.value }
            ?: return null

        return bank.details
    }
}
