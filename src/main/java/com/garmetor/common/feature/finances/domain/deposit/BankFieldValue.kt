/*
 * Returns the value of the form field with id bank_id, else null.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.form.domain.entity.Form

internal suspend fun Form.bankFieldValue() =
    fields.firstOrNull { it.id.value == "bank_id" }?.value
