/*
 * Looks up the details of the bank whose id equals a selected option id.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector

/**
 * Yields null for a value that is not an option id, a null bank list, or no matching bank.
 */
internal suspend fun FormField.Value?.bankDetails(banks: List<Bank>?) =
    (this as? Selector.Option.Id)?.let { id ->
        banks?.firstOrNull { it.id.value == id.value }
            ?.details
    }
