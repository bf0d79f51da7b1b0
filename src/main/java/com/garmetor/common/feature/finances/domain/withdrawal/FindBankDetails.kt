/*
 * Looks up the details of the bank picked through a form selector option.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector

private fun findBankDetails(value: FormField.Value?, banks: List<Bank>?): List<Bank.Detail>? {
    // Other value kinds, a null bank list or an id matching no bank all yield null.
    return if (value is Selector.Option.Id && banks != null) {
        // When ids repeat, the first bank in list order wins.
        val selectedBank = banks.find { it.id.value == value.value }
        selectedBank?.details
    } else {
        null
    }
}
