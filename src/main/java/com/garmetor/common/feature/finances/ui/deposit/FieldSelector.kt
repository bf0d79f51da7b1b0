package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector

// Looks up the form field with the given id and yields it only when it is a Selector.
internal fun fieldSelector(id: String): suspend (Form) -> Selector? = { form: Form ->
    form.field(FormField.Id(id)) as? Selector
}
