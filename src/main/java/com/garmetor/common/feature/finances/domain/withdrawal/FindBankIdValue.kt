/*
 * Reads the value of the first form field whose id is bank_id, or null when no such field exists.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField

private fun findBankIdValue(form: Form): FormField.Value? = form.fields.find { it.id.value == "bank_id" }?.value
