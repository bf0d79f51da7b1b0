/*
 * Returns the given form's fields as they are, with no filtering or reordering.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField

internal object FormFieldsLookup {
    suspend operator fun invoke(form: Form): List<FormField> = form.fields
}
