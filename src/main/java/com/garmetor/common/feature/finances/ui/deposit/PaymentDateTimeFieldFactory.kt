/*
 * Builds a PaymentDateTimeField from a date field and a time field, pairing them only when both
 * have the expected types.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.ui.deposit.entity.PaymentDateTimeField
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input

private val PaymentDateTimeFieldFactory: suspend (FormField?, FormField?) -> PaymentDateTimeField? = { userDate, userTime ->
    if (userDate is DatePicker && userTime is Input) {
        PaymentDateTimeField(userDate, userTime)
    } else {
        null
    }
}
