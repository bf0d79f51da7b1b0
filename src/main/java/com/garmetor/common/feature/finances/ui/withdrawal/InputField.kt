/*
 * Looks up a form field by wrapping fieldId in FormField.Id. The safe cast yields null whenever
 * the result is not an Input.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input

private suspend fun inputField(
    form: Form,
    fieldId: String,
): Input? {
    return form.field(FormField.Id(fieldId)) as? Input
}
