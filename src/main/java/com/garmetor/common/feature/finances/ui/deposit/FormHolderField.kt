/*
 * Looks up the form's field with id "holder"; the result may be null.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField

private inline val Form.formHolderField: FormField?
    get() = field(FormField.Id("holder"))
