/*
 * Fetches the form field with id "account"; the result is nullable, as Form.field returns it.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField

internal object AccountFieldLookup {
    suspend operator fun invoke(form: Form): FormField? =
        form.field(FormField.Id("account"))
}
