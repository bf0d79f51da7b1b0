/*
 * Looks up a form field by wrapping fieldId in FormField.Id. The safe cast yields null whenever
 * the result is not a Selector.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector

private suspend fun selectorField(
    form: Form,
    fieldId: String,
): Selector? {
    return form.field(FormField.Id(fieldId)) as? Selector
}
